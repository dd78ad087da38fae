/*
 * Shows a support screen whose two buttons either join a fixed conference through KhbAgentManager
 * or open an action sheet that shares that conference's join details. onCreate inflates the layout
 * and binds the annotated views and click handler through ButterKnife, then configures the header.
 * Binding must come before initHeader, because headerView is null until then. The join path and
 * the share path each repeat the same conference id and password literals, so a change to one must
 * be copied to the other.
 */
package com.ralnoren.khb.ui.conf.conf;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.OneShareUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.AlertView.OnItemClickListener;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

//客户支持
public class SupportCenterActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_title)
    NormalItemView niTitle;
    @BindView(R.id.ni_confid)
    NormalItemView niConfid;
    @BindView(R.id.ni_conf_msg)
    NormalItemView niConfMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_center);
        ButterKnife.bind(this);
        initHeader();
    }

    /**
     * Back delegates to AppManager rather than calling finish() directly, and the right button has
     * no action.
     */
    private void initHeader() {
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.msg_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    /**
     * Only these two ids are registered, so the switch needs no default branch.
     */
    @OnClick({R.id.btn_add_user, R.id.btn_delete_conf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_user://加入客户支持
                // Joins with the numeric id and password "1234", the same values the share sheet
                // puts into the ConfBean as strings.
                KhbAgentManager.getInstance().enterConf(mContext, 97135354231L, "1234");
                break;
            case R.id.btn_delete_conf://发送加入信息
                popupSendJoin();
                break;
        }
    }

    //发送加入信息
    private void popupSendJoin() {
        new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(
                        getString(R.string.send_short_msg), getString(R.string.send_email), getString(R.string.share_we_chat), getString(R.string.copy_to_copy))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // A fresh ConfBean is built on each tap, with the cid as the string form
                        // of the number passed to enterConf.
                        ConfBean confBean = new ConfBean();
                        confBean.setCid("97135354231");
                        confBean.setName(getString(R.string.khb_suppert_center));
                        confBean.setNormal_password("1234");
                        switch (position) {
                            case 0:
                                OneShareUtils.shareBySMS(mContext, confBean);
                                break;
                            case 1:
                                OneShareUtils.shareByEmail(mContext, confBean);
                                break;
                            case 2:
                                OneShareUtils.shareByWeChat(mContext, confBean);
                                break;
                            case 3:
                                // The copy option is the only one that shows a toast, and it shows
                                // once shareByPainter returns.
                                OneShareUtils.shareByPainter(mContext, confBean);
                                ToastUtils.showShort(mContext, getString(R.string.copy_success));
                                break;
                        }

                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }
}
