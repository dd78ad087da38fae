/*
 * Loads the four stored notification switches (message notify, shake, voice, show contact) from
 * SpUtils and writes them back whenever one changes. onCreate binds the views, sets up the header,
 * then calls refreshView, which fills the switches from a MesNotifyBean and attaches one shared
 * listener to all four. Any change saves all four current states together, so storage always holds
 * the whole screen rather than only the switch that moved.
 */
package com.ralnoren.khb.ui.setting.item;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.setting.MesNotifyBean;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

public class SettingMesNotifyActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.cniv_msg_notify)
    ChooseNormalItemView cnivMsgNotify;
    @BindView(R.id.cniv_shake)
    ChooseNormalItemView cnivShake;
    @BindView(R.id.cniv_voice)
    ChooseNormalItemView cnivVoice;
    @BindView(R.id.cniv_show_contact)
    ChooseNormalItemView cnivShowContact;
    /**
     * One listener shared by all four switches. It ignores which button fired and re-reads every
     * switch before saving.
     */
    private CompoundButton.OnCheckedChangeListener checkedlistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_mes_notify);
        ButterKnife.bind(this);
        initHeaderView();
        refreshView();
    }

    /**
     * The checked states are set before the listener is attached, so loading stored values does
     * not save them straight back. Example: stored (true, false, true, false) shows those states;
     * flipping shake then saves (true, true, true, false) in the order notify, shake, voice, show
     * contact.
     */
    private void refreshView() {
        MesNotifyBean mesNotifyBean = SpUtils.getMesNotify(mContext);
        cnivMsgNotify.getmTbtn().setChecked(mesNotifyBean.isMesNotify());
        cnivShake.getmTbtn().setChecked(mesNotifyBean.isShake());
        cnivVoice.getmTbtn().setChecked(mesNotifyBean.isVoice());
        cnivShowContact.getmTbtn().setChecked(mesNotifyBean.isShowContact());
        //开关状态改变回调
        checkedlistener = (compoundButton, b) -> {
            SpUtils.saveMesNotify(mContext, cnivMsgNotify.getmTbtn().isChecked(), cnivShake.getmTbtn().isChecked(),
                    cnivVoice.getmTbtn().isChecked(), cnivShowContact.getmTbtn().isChecked());
        };
        cnivMsgNotify.getmTbtn().setOnCheckedChangeListener(checkedlistener);
        cnivVoice.getmTbtn().setOnCheckedChangeListener(checkedlistener);
        cnivShake.getmTbtn().setOnCheckedChangeListener(checkedlistener);
        cnivShowContact.getmTbtn().setOnCheckedChangeListener(checkedlistener);
    }

    /**
     * The left header button finishes the activity through AppManager, and the empty onRightClick
     * leaves the right button doing nothing.
     */
    private void initHeaderView() {
        headerView.setHeader(getString(R.string.msg_notifi)).setLeftText(getString(R.string.back_))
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
}
