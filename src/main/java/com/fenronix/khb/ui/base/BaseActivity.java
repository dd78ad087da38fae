/*
 * Sets up the base activity for conference screens. onCreate applies the stored language,
 * optionally starts speech recognition, makes the window full-screen and keeps the screen on, then
 * inflates the subclass layout. It then prepares local camera preview settings, runs initView,
 * initData and initCore in that order, and registers for EventBus messages. Leaving starts either
 * from the confirm dialog or from an external message: both show a loading dialog, stop self
 * sharing and ask InstructManager to exit. The exit result message then either repeats that
 * sequence or closes the screen. Tips toasts and camera resolution changes also arrive as bus
 * messages.
 */
package com.fenronix.khb.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.core.VideoCaptureDevInfo;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.ExtrasMsgKey;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.TipsMsg;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.PDialog;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomInEnter;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomOutExit;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.utils.KhbLog;
import com.ralnoren.khb.utils.SpUtils;
import com.fenronix.khb.utils.T;
import com.fenronix.khbuilib.event.MeetingDataHelper;
import com.fenronix.media.utils.TestUtils;
import com.fenronix.translate.microsoft.ISpeechEventsIml;
import com.fenronix.translate.microsoft.ISpeechHelper;
import com.fenronix.translate.microsoft.ISpeechSettings;
import com.fenronix.xview.utils.AppDataUtils;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private NormalDialog mExitDialog;
    private PDialog mPDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before setContentView, so the inflated layout already uses the
        // updated resources.
        switchLanguage(SpUtils.getLocalLanguage(this));
        // Speech setup runs only under this flag, and onDestroy releases the helper under the same
        // flag.
        if (AppDataUtils.SWICH_TRANSLATE) {
            ISpeechSettings settings = new ISpeechSettings();
            ISpeechEventsIml iml = new ISpeechEventsIml();
            settings.setLanguage("en-us");
            settings.setiSpeechRecognitionServerEvents(iml);
            settings.setPrimaryKey("YOUR_SPEECH_PRIMARY_KEY");
            settings.setSpeechRecognitionMode(SpeechRecognitionMode.LongDictation);
            ISpeechHelper.getInstance().init(this, settings);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);

        setContentView(getLayoutResId());
        mContext = this;
        // Preview settings are written before the subclass init methods, so initCore sees the
        // camera configuration already in place.
        sendLocalDevInfo();
        initView();
        initData();
        initCore();
        // Registration comes last, so no bus messages are handled while the subclass is still
        // initializing.
        EventBus.getDefault().register(this);
    }

    private void sendLocalDevInfo() {
        initLocalDevInfo();
    }

    protected void switchLanguage(String language) {
        //设置应用语言类型
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // "zh" and "en" map to fixed locales; any other value follows the system, using the first
        // LocaleList entry on API 24 and above. A null language throws in this string switch.
        switch (language) {
            case "zh":
                configuration.locale = Locale.CHINESE;
                resources.updateConfiguration(configuration, dm);
                break;
            case "en":
                configuration.locale = Locale.ENGLISH;
                resources.updateConfiguration(configuration, dm);
                break;

            default:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    configuration.locale = LocaleList.getDefault().get(0);
                } else {
                    configuration.locale = Locale.getDefault();
                }
                resources.updateConfiguration(configuration, dm);
                break;
        }
    }

    /**
     * 获取方法获得布局文件
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutResId();


    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化核心对象数据
     */
    protected abstract void initCore();

    public void showLoading(String msg) {
        // One PDialog is created lazily and reused; each call only replaces its message.
        if (mPDialog == null) {
            mPDialog = new PDialog(this);
        }
        mPDialog.setMsg(msg);
        mPDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (mPDialog != null) {
            mPDialog.dismiss();
        }
    }


    protected void showExitConfConfirm() {
        // The dialog is built once and cached, so later calls just show it again. The first button
        // only dismisses it; the second starts the exit sequence.
        if (mExitDialog == null) {
            mExitDialog = new NormalDialog(BaseActivity.this);
            mExitDialog.content(getString(R.string.exit_meeting))
                    .style(1)
                    .titleTextSize(20)
                    .title(getString(R.string.tip))
                    .widthScale(0.5f)
                    .heightScale(0.5f)
                    .showAnim(new ZoomInEnter())
                    .dismissAnim(new ZoomOutExit());
            mExitDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mExitDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mExitDialog.dismiss();
                            showLoading(getString(R.string.exit_tip));
                            // Sharing is stopped before exitConf is sent, as the exit steps
                            // require.
                            stopShareOnExitIfSelfSharing();
                            InstructManager.exitConf();
                        }
                    });
            mExitDialog.titleTextColor(getResources().getColor(R.color.dialog_title_color));
            mExitDialog.btnTextColor(getResources().getColor(R.color.dialog_left_btn_color),
                    getResources().getColor(R.color.dialog_right_btn_color));
        }
        mExitDialog.show();
    }

    /**
     * 退出会议时第一步操作，需判断是否共享了，如果共享，则需先停止共享
     * 再由共享成功回调中再继续退出会议操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExternalExitConf(NormalMsg msg) {
        // Both NormalMsg subscribers receive every NormalMsg and filter by type; this type runs
        // the same exit sequence as the dialog's confirm button, without asking.
        if (msg.getMsgType() == 20500) {
            showLoading(getString(R.string.exit_tip));
            stopShareOnExitIfSelfSharing();
            InstructManager.exitConf();
        }
    }

    protected abstract void stopShareOnExitIfSelfSharing();

    /**
     * 停止所有共享成功后的退出操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitConfSuccess(NormalMsg msg) {
        if (msg.getMsgType() == 16389) {
            // With this arg1 the stop-sharing and exit steps run again; any other arg1 ends the
            // flow by hiding the loading dialog and finishing.
            if (msg.getArg1() == 20489L) {
                stopShareOnExitIfSelfSharing();
                InstructManager.exitConf();
            } else {
                dismissLoading();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps bus handlers from running while conference state is released.
        EventBus.getDefault().unregister(this);
        Holder.getInstance().exitConfRelease();

        KhbLog.e("destory");
        super.onDestroy();
        // Runs after Holder.exitConfRelease and super.onDestroy, dispatching the exit model Holder
        // still holds at that point.
        ConfAgent.getInstance().dispatchExitConfMsg(Holder.getInstance().getTempExitConfModel());

        if (AppDataUtils.SWICH_TRANSLATE) {
            ISpeechHelper.getInstance().relese();
        }
    }

    // 会议提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConfTipsMsg(TipsMsg param) {
        T.showShort(this, param.getMsg());
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it only opens the exit confirmation.
        showExitConfConfirm();
    }

    //#region 切换摄像头
    private boolean canSwitchCamera = false;

    private void initLocalDevInfo() {
        VideoCaptureDevInfo devInfo = VideoCaptureDevInfo.CreateVideoCaptureDevInfo();
        List<VideoCaptureDevInfo.VideoCaptureDevice> list = devInfo.deviceList;
        // With no camera found, the preview configuration is left untouched.
        if (list == null || list.size() == 0) {
            KhbLog.e("obtain camera error");
            return;
        }
        canSwitchCamera = list.size() >= 2;
        // The first listed camera becomes the default capture device.
        devInfo.SetDefaultDevName(list.get(0).deviceUniqueName);
        // 初始化视频预览参数，便于开启本地预览
        initPreviewParams(list.size() >= 2);
    }


    private void initPreviewParams(boolean enableCam) {

        LocaSurfaceView.VideoConfig videoConfig = LocaSurfaceView.getInstance().getVideoConfig();
        // Defaults are 640x368 in landscape, swapped to 368x640 for portrait; the bitrate is 800 *
        // 1024 = 819200, with 15 frames per second and a keyframe interval of 30. A resolution or a
        // bitrate cap chosen in the tablet's meeting settings is kept instead.
        if (!MeetingDataHelper.INSTANCE.getMeetingSetEvent().isChosen()) {
            videoConfig.videoWidth = 640;
            videoConfig.videoHeight = 368;
            if (!InstructManager.LANDSCAPE) {
                videoConfig.videoWidth = 368;
                videoConfig.videoHeight = 640;
            }
        }
        if (TestUtils.INSTANCE.getMaxBitrate_All()) {
            videoConfig.videoBitRate = 800 * 1024;
        }
        videoConfig.videoFrameRate = 15;
        videoConfig.videoMaxKeyframeInterval = 30;
        videoConfig.enabeleFrontCam = enableCam;
        LocaSurfaceView.getInstance().setVideoConfig(videoConfig);
    }

    public void switchCamera() {
        if (!canSwitchCamera) {
            T.showShort(this, getString(R.string.cant_switch_camera));
            return;
        }
        LocaSurfaceView.VideoConfig config = LocaSurfaceView.getInstance().getVideoConfig();
        // Flips the front camera flag on the shared config and writes the config back.
        config.enabeleFrontCam = !config.enabeleFrontCam;
        LocaSurfaceView.getInstance().setVideoConfig(config);
    }
    //#endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeVideoResolution(ExtrasMsg msg) {

        // Resolution requests are ignored unless a conference exists and has automatic resolution
        // enabled.
        if (Holder.getInstance() == null || Holder.getInstance().getConf() == null || !Holder.getInstance().getConf().isAutoResolution())
            return;

        if (msg.getMsgType() == 20496) {
            Bundle bundle = msg.getExtras();
            if (bundle != null) {
                // Missing keys read as 0; a zero width or height aborts, but a zero bitrate is
                // passed on, so width 1280, height 720, no bitrate key calls
                // changeResolution(1280, 720, 0).
                int x = bundle.getInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_WIDTH, 0);
                int y = bundle.getInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_HEIGHT, 0);
                int bitrate = bundle.getInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_BITRATE, 0);
                Log.e("Elsen", "onChangeVideoResolution width : " + x + "height : " + y + "bitRate : " + bitrate);
                if (x == 0 || y == 0) {
                    return;
                }

                LocaSurfaceView.getInstance().changeResolution(x, y, bitrate);

            }
        }
    }
}
