/*
 * Edits the user's default meeting options as toggles: auto audio link, auto silence, auto camera
 * on, showing meeting duration and beauty camera. The toggles are first set from the locally
 * stored user info. onResume then asks the server for the defaults; on success they are written to
 * local storage and the toggles are refreshed from it. The header's save button sends the current
 * states as "1" or "0" strings through a second ConfPresenter and closes the screen on success.
 * The cancel button closes it without saving. Errors from either call only show a toast.
 */
package com.ralnoren.khb.ui.setting.item;

import android.os.Bundle;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.DefaultConfConfigBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.conf.EditDefaultConfConfigView;
import com.ralnoren.khb.view.conf.GetDefaultConfConfigView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.util.HashMap;

/**
 * 会议设置 会议的一些默认选项 自动链接音频，自动静音  自动开启摄像头
 */

public class SettingConfSettingActivity extends BaseActivity{
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.btn_auto_link)
    ToggleButton btnAutoLink;
    @BindView(R.id.btn_auto_silence)
    ToggleButton btnAutoSilence;
    @BindView(R.id.btn_auto_camera_on)
    ToggleButton btnAutoCameraOn;
    @BindView(R.id.btn_show_conf_duration)
    ToggleButton btnShowConfDuration;
    @BindView(R.id.btn_beauty_camera)
    ToggleButton btnBeautyCamera;
    /**
     * Two presenters, one for each callback object, because each ConfPresenter is built around a
     * single view interface.
     */
    private ConfPresenter editDefaultConfConfigPersenter;

    private ConfPresenter getDefaultConfConfigPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_conf_setting);

        ButterKnife.bind(this);
        // The callback objects are instance field initializers, so they already exist when
        // onCreate passes them to the presenters.
        editDefaultConfConfigPersenter = new ConfPresenter(editDefaultConfConfigView);
        getDefaultConfConfigPersenter = new ConfPresenter(getDefaultConfConfigView);

        initHeaderView();

        refreshView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        editDefaultConfConfigPersenter = null;
        getDefaultConfConfigPersenter = null;
    }

    /**
     * headerView初始化
     */

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.conf_set))
                .setRightText(getString(R.string.save_))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                        updateDate();
                    }
                });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the server's defaults replace the locally stored values once
        // the reply arrives.
        getDefaultConfConfigPersenter.getDefaultConfConfig(SpUtils.getToken(mContext));

    }

    /**
     * Any stored value other than "0" turns a toggle on, so "1" or any other non-"0" text counts
     * as enabled. Each getter must return a non-null value, or equals throws NullPointerException.
     */
    private void refreshView() {
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        if (userInfo.getAudio_auto_link().equals("0")) {
            btnAutoLink.setChecked(false);
        } else {
            btnAutoLink.setChecked(true);
        }

        if (userInfo.getAuto_silence().equals("0")) {
            btnAutoSilence.setChecked(false);
        } else {
            btnAutoSilence.setChecked(true);
        }

        if (userInfo.getAuto_camera_on().equals("0")) {
            btnAutoCameraOn.setChecked(false);
        } else {
            btnAutoCameraOn.setChecked(true);
        }

        if (userInfo.getShow_conf_duration().equals("0")) {
            btnShowConfDuration.setChecked(false);
        } else {
            btnShowConfDuration.setChecked(true);
        }

        if (userInfo.getBeauty_camera().equals("0")) {
            btnBeautyCamera.setChecked(false);
        } else{
            btnBeautyCamera.setChecked(true);
        }

    }
    /**
     * 获取默认会议设置回调
     */
    GetDefaultConfConfigView getDefaultConfConfigView = new GetDefaultConfConfigView() {
        @Override
        public void onSuccess(DefaultConfConfigBean defaultConfConfigBean) {
            // Saving must come before refreshView, because refreshView reads the toggle states
            // from local storage, not from this bean.
            HashMap<String, String> map = new HashMap<>();
            map.put("audio_auto_link", defaultConfConfigBean.getAudio_auto_link());
            map.put("auto_silence", defaultConfConfigBean.getAuto_silence());
            map.put("auto_camera_on", defaultConfConfigBean.getAuto_camera_on());
            map.put("show_conf_duration", defaultConfConfigBean.getShow_conf_duration());
            map.put("beauty_camera", defaultConfConfigBean.getBeauty_camera());
            SpUtils.saveUserInfo(mContext, map);
            refreshView();

        }

        @Override
        public void onError(String msg) {
            ToastUtils.showErrorStatus(mContext, msg);

        }
    };
    /**
     * 更新默认会议设置回调
     */
    EditDefaultConfConfigView editDefaultConfConfigView = new EditDefaultConfConfigView() {
        @Override
        public void onSuccess(String message) {
            ToastUtils.showShort(mContext, getString(R.string.save_success));
            // The screen closes only after the server confirms the save. On error it stays open
            // with the unsaved toggle states still shown.
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showErrorStatus(mContext, msg);
        }
    };
    /**
     * Converts each toggle to 1 when checked and 0 when not, then sends them as strings. For
     * example, with only auto link and beauty camera on, the call gets "1", "0", "0", "0", "1".
     * Local storage is not written here.
     */
    private void updateDate() {
        int audio_auto_link;
        if (btnAutoLink.isChecked()) {
            audio_auto_link = 1;
        } else{
            audio_auto_link = 0;
        }
        int auto_silence;

        if (btnAutoSilence.isChecked()) {
            auto_silence = 1;
        } else {
            auto_silence = 0;
        }
        int auto_camera_on;
        if (btnAutoCameraOn.isChecked()) {
            auto_camera_on = 1;
        } else {
            auto_camera_on = 0;
        }
        int show_conf_duration;

        if (btnShowConfDuration.isChecked()) {
            show_conf_duration = 1;
        } else {
            show_conf_duration = 0;
        }
        int beauty_camera;
        if (btnBeautyCamera.isChecked()) {
            beauty_camera = 1;
        } else {
            beauty_camera = 0;
        }
        editDefaultConfConfigPersenter.editDefaultConfConfig(SpUtils.getToken(mContext), audio_auto_link + "", auto_silence + "", auto_camera_on + "", show_conf_duration + "", beauty_camera + "");

    }
}
