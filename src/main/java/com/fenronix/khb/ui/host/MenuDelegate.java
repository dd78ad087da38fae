/*
 * Wires the meeting menu views to a KhbMenuController: each button click is routed by view id to
 * one controller method, while the setters here let the controller redraw buttons after its state
 * changes. The speak button closes a loop, since a tap sends the opposite of the stored mute flag
 * and the controller writes the new flag back through updateMicroPhoneBtn. The speaker toggle is
 * handled locally through AudioManager, without the controller.
 */
package com.fenronix.khb.ui.host;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.widget.TabBottom;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.TextUtils;
import com.fenronix.xview.utils.AppDataUtils;

public class MenuDelegate implements View.OnClickListener {
    private View mMenuView;
    private TextView mEndBtn;

    private KhbMenuController mControler;


    private TabBottom mShareBtn;
    private TabBottom mVideoEnableBtn;
    private TabBottom mUserBtn;
    private TabBottom mMoreBtn;
    private TabBottom mSpeakBtn;
    private ImageView mSwitchCamera;
    /**
     * Starts true to match the speak button's muted look set in initView; only updateMicroPhoneBtn
     * changes it.
     */
    private boolean mute = true;
    /**
     * Speakerphone state as toggled here, starting off; it is never read back from AudioManager.
     */
    private boolean isLouder = false;

    private TextView mTitleView;

    private TextView mLouderSpeakTv;
    private ImageView mLouderSpeakImg;

    private TabBottom mCloseCamera;

    /**
     * Must be set before the share button is tapped, since that click reads the button type from
     * it.
     */
    private SharePresenter mSharePresenter;


    /**
     * initView must come before initEvent, which uses the end button found there.
     */
    public MenuDelegate(KhbMenuController controler,View menuView) {
        mMenuView = menuView;
        mControler = controler;
        initView();
        initEvent();
    }

    public void setSharePresenter(SharePresenter mSharePresenter) {
        this.mSharePresenter = mSharePresenter;
    }

    private void initView() {

        // The switch camera button only gets a listener; its look comes from the layout.
        mSwitchCamera = mMenuView.findViewById(R.id.id_switch_camera);
        mSwitchCamera.setOnClickListener(this);
        mEndBtn = mMenuView.findViewById(R.id.id_end);

        mMoreBtn = mMenuView.findViewById(R.id.id_more);
        mMoreBtn.setImageRes(R.mipmap.icon_more);
        mMoreBtn.setText(mMoreBtn.getContext().getString(R.string.setting));
        mMoreBtn.setOnClickListener(this);

        mUserBtn = mMenuView.findViewById(R.id.id_client_list);
        mUserBtn.setImageRes(R.mipmap.icon_client_list);
        mUserBtn.setText(mUserBtn.getContext().getString(R.string.user));
        mUserBtn.setOnClickListener(this);

        // The share button gets no image or label here; setShareBtn supplies them.
        mShareBtn = mMenuView.findViewById(R.id.id_share_btn);
        mShareBtn.setOnClickListener(this);

        mSpeakBtn = mMenuView.findViewById(R.id.id_speak_btn);
        mSpeakBtn.setImageRes(R.mipmap.conf_can_no_speak);
        mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.apply_speak));
        mSpeakBtn.setOnClickListener(this);

        mVideoEnableBtn = mMenuView.findViewById(R.id.id_enable_camera);
        mVideoEnableBtn.setImageRes(R.mipmap.enable_camera);
        mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.disable_video));
        mVideoEnableBtn.setOnClickListener(this);

        mTitleView = (TextView) mMenuView.findViewById(R.id.id_title);

        //扬声器
        mLouderSpeakTv = (TextView) mMenuView.findViewById(R.id.id_louder_switch_text);
        mLouderSpeakImg = (ImageView) mMenuView.findViewById(R.id.id_louder_switch);
        mLouderSpeakImg.setOnClickListener(this);
        mLouderSpeakTv.setOnClickListener(this);

        // Only in translation mode is this button shown and given a click listener; otherwise its
        // visibility stays as the layout defines it.
        TabBottom mMultiLanguageDialogBtn = mMenuView.findViewById(R.id.ib_multi_language_dialog);
        // 使用AppDataUtils.SWICH_TRANSLATE 区分是否开启语言翻译
        if(AppDataUtils.SWICH_TRANSLATE) {
            mMultiLanguageDialogBtn.setVisibility(View.VISIBLE);
            mMultiLanguageDialogBtn.setImageRes(R.mipmap.multilingual_dialog_img);
            mMultiLanguageDialogBtn.setText(mMultiLanguageDialogBtn.getContext().getString(R.string.multilingual));
            mMultiLanguageDialogBtn.setOnClickListener(this);
        }
    }

    private void initEvent() {
        mEndBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches no branch is ignored.
        int vId = v.getId();

        if (vId == R.id.id_end) {

            mControler.showExitConfirm();

        } else if (vId == R.id.id_client_list) {

            mControler.openUserLayout();

        }  else if (vId == R.id.id_more) {

            mControler.showMoreLayout();

        }else if (vId == R.id.id_share_btn) {

            // The controller gets the presenter's current type and decides the action from it.
            mControler.ShareMenuClick(mSharePresenter.getShareBtnType());

        }else if (vId == R.id.id_switch_camera) {

            mControler.switchCamera();

        } else if (vId == R.id.id_enable_camera) {

            mControler.changeCameraEnable();

        } else if (vId == R.id.id_speak_btn) {

            // Sends the requested state, not the applied one; the icon changes only when
            // updateMicroPhoneBtn is called back.
            mControler.setMuteMicrophone(!mute);


        }else if(vId == R.id.id_louder_switch_text || vId == R.id.id_louder_switch){
            //切换扬声器
            // The views stay as they are; only the flag and the speakerphone follow the taps.
            isLouder = !isLouder;
            ((AudioManager) v.getContext().getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(isLouder);
        }else if(vId == R.id.ib_multi_language_dialog){
            mControler.showMultiLanguageDialog();
        }
    }


    /**
     * Each call first resets the label to share, so only APPLY_RED ends with a different label;
     * any other type keeps the previous image.
     */
    public void setShareBtn(SharePresenter.ShareBtnType type){
        mShareBtn.setText(mShareBtn.getContext().getString(R.string.share));
        switch (type){
            case NORMAL_GREEN:
                mShareBtn.setImageRes(R.mipmap.share_normal);
                break;

            case SHARING_GREEN:
                mShareBtn.setImageRes(R.mipmap.shareing_free_apply);
                break;

            case CLOSE_RED:
                mShareBtn.setImageRes(R.mipmap.share_close);
                KhbLog.e("close");
                break;

            case APPLY_RED:
                mShareBtn.setImageRes(R.mipmap.share_apply);
                mShareBtn.setText(mShareBtn.getContext().getString(R.string.apply_share));
                break;

            case APPLY_BLUE:
                mShareBtn.setImageRes(R.mipmap.share_applying);
                break;
        }

    }

    /**
     * True means the camera is disabled, so the button offers enabling video with the disabled
     * icon; BaseKhbActivity passes the new disabled flag here.
     */
    public void setVideoEnableBtn(boolean disable) {
        if(disable){

            mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.enable_video));
            mVideoEnableBtn.setImageRes(R.mipmap.no_enable_camera);
        }else {
            mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.disable_video));
            mVideoEnableBtn.setImageRes(R.mipmap.enable_camera);
        }
    }


    /**
     * Muted shows the apply to speak label and unmuted offers to stop speaking; the flag stored
     * here feeds the next speak tap.
     */
    public void updateMicroPhoneBtn(boolean mute) {
        this.mute = mute;
        if(mute) {
            mSpeakBtn.setImageRes(R.mipmap.conf_can_no_speak);
            mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.apply_speak));
        }
        else {
            mSpeakBtn.setImageRes(R.mipmap.conf_can_speak);
            mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.disable_speak));
        }
    }

    /**
     * The id is turned into a string and passed through TextUtils.addFlag before display.
     */
    public void setTitle(long id) {
        String hostID = TextUtils.addFlag(""+id);
        mTitleView.setText(hostID);
    }


}
