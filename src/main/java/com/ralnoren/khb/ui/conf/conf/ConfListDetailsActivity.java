/*
 * Shows a single conference and lets the user start it, share its join details, edit it or delete
 * it. The conference arrives as the "ConfBean" Parcelable extra of the launching Intent. onCreate
 * binds the views, creates the presenter and reads the bean, and only then fills the header and
 * the detail rows, so the bean must be read before initView runs. The three buttons all go through
 * onViewClicked. Sharing and deleting open action sheets whose item positions pick a share channel
 * or send the delete request. The presenter reports back through onDeleteConfSuccess and onError,
 * and both only show a toast.
 */
package com.ralnoren.khb.ui.conf.conf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.OneShareUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.conf.DeleteConfView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class ConfListDetailsActivity extends BaseActivity implements DeleteConfView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_time)
    NormalItemView niTime;
    @BindView(R.id.ni_title)
    NormalItemView niTitle;
    @BindView(R.id.ni_id)
    NormalItemView niId;
    @BindView(R.id.ni_time_long)
    NormalItemView niTimeLong;
    @BindView(R.id.ni_conf_info)
    NormalItemView niConfInfo;
    /**
     * Set once in onCreate from the Intent extra. initView and the button handlers use it without
     * a null check, so this screen expects the extra to be present; only the header's right-button
     * handler checks it.
     */
    private ConfBean mConfBean;
    /**
     * Created with this activity as its DeleteConfView, so delete results come back to
     * onDeleteConfSuccess or onError.
     */
    private ConfPresenter mDeleteConfConfPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_details_info);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout before initHeaderView and initView use them.
        ButterKnife.bind(this);

        mDeleteConfConfPresenter = new ConfPresenter(this);

        // The key must match the one the conference list uses when it puts the bean into the
        // Bundle.
        mConfBean = getIntent().getParcelableExtra("ConfBean");

        initHeaderView();

        initView(mConfBean);

    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.msg_))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        if (mConfBean != null) {
                            Intent intent = new Intent(mContext, EditNormalConfActivity.class);
                            // The "details" flag and the cid tell the editor which conference to
                            // load. This screen is finished right after, so the back stack returns
                            // past it.
                            intent.putExtra("flag", "details");
                            intent.putExtra("cid", mConfBean.getCid());
                            startActivity(intent);
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                });
        // Only users whose stored is_owner value equals 1 get the edit label on the right button.
        if (SpUtils.getUserInfo(mContext).getIs_owner() == 1) {
            headerView.setRightText(getString(R.string.edit_));
        }
    }

    private void initView(ConfBean confBean) {
        // start_time is first parsed by normalParseTime, then formatted for display by
        // getLongTime.
        niTime.setTvSubName(TextUtils.getLongTime(TextUtils.normalParseTime(confBean.getStart_time())));
        niId.setTvSubName(TextUtils.addFlag(confBean.getCid()));
        niTitle.setTvSubName(confBean.getName());
        // The duration row shows the compareTime result for start and stop time, followed by the
        // localized hour label.
        niTimeLong.setTvSubName(TextUtils.compareTime(confBean.getStart_time(), confBean.getStop_time()) + getString(R.string.hour_));
        niConfInfo.setTvSubName(confBean.getDetail());
    }

    @OnClick({R.id.btn_start_conf, R.id.btn_add_user, R.id.btn_delete_conf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_conf:
                // The cid must be a decimal string that fits in a long, because Long.parseLong
                // throws on anything else.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(mConfBean.getCid()), mConfBean.getNormal_password());
                break;
            case R.id.btn_add_user:
                popupSendJoin();
                break;
            case R.id.btn_delete_conf:
                popupDelete();
                break;
            default:
                break;
        }
    }

    private void popupSendJoin() {
        new AlertView
                .Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(
                        getString(R.string.send_short_msg),
                        getString(R.string.send_email),
                        getString(R.string.share_we_chat),
                        getString(R.string.copy_to_copy))
                .setOnItemClickListener((o, position) -> {
                    // Positions follow the order of the strings passed to setDestructive: SMS,
                    // email, WeChat, then copy.
                    switch (position) {
                        //短信
                        case 0:
                            OneShareUtils.shareBySMS(mContext, mConfBean);
                            break;
                        //邮件
                        case 1:
                            OneShareUtils.shareByEmail(mContext, mConfBean);
                            break;
                        //微信
                        case 2:
                            OneShareUtils.shareByWeChat(mContext, mConfBean);
                            break;
                        //复制
                        case 3:
                            // The copy option goes through shareByPainter and then confirms with a
                            // toast.
                            OneShareUtils.shareByPainter(mContext, mConfBean);
                            ToastUtils.showShort(mContext, getString(R.string.copy_success));
                            break;
                    }
                }).build().setCancelable(true).show();
    }

    private void popupDelete() {
        new AlertView
                .Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(
                        getString(R.string.delete_conf))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        //删除会议
                        case 0:
                            // The delete request uses the stored token. The activity finishes at
                            // once without waiting for the result, and the outcome is reported
                            // through onDeleteConfSuccess or onError.
                            mDeleteConfConfPresenter.deleteConf(SpUtils.getToken(mContext), mConfBean.getCid());
                            AppManager.getAppManager().finishActivity();
                            break;
                    }
                }).build().setCancelable(true).show();
    }

    @Override
    public void onDeleteConfSuccess(String msg) {
        ToastUtils.showShort(mContext, getString(R.string.delete_success));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
