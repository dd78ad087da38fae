package com.evtatro.activiy;

import android.app.Dialog;
import android.graphics.Rect;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtatro.fragment.FragmentChangGui;
import com.evtatro.fragment.FragmentMaiKeFeng;
import com.evtatro.fragment.FragmentMeetSet;
import com.evtatro.fragment.FragmentNetWork;
import com.evtatro.fragment.FragmentSheXiangTou;
import com.evtatro.fragment.FragmentYangShengQi;
import com.fenronix.core.LocaSurfaceView;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.KHBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PadActivitySetTest {

    /**
     * Robolectric's AudioRecord works its minimum buffer out from the sample rate alone, which for
     * stereo is no whole frame; a device's is whole frames. The other natives keep their defaults.
     */
    @Implements(AudioRecord.class)
    public static class FrameAudioRecord {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            return sampleRate / 4 * channelCount * 2;
        }
    }

    private static <T extends Fragment> T shown(PadActivitySet activity, Class<T> type) {
        PadTests.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        PadTests.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog shown last, if it is showing. */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void generalPageShowsCacheAndScreenAndOffersANewerVersion() throws IOException {
        AppTest.signIn("13900000050", "padpass", "Setter");
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pad-cache"))) {
            out.write(new byte[2048]);
        }
        AppTest.backend().release("khb-pad.apk", 99, new byte[16]);
        PadActivitySet activity = Robolectric.buildActivity(PadActivitySet.class).setup().get();
        View general = shown(activity, FragmentChangGui.class).getView();
        // The header stays a bar: the last tab and the page lie whole in the 800 px high window.
        Rect rect = new Rect();
        View lastTab = activity.findViewById(R.id.mVideoRotationSwitch);
        assertTrue(lastTab.getGlobalVisibleRect(rect) && rect.height() == lastTab.getHeight() && rect.bottom <= 800);
        assertTrue(general.getGlobalVisibleRect(rect) && general.getHeight() > 0);
        assertEquals("2.00KB", text(general, R.id.rg));
        KHBApplication app = KHBApplication.getApp();
        assertEquals(app.width + "*" + app.height, text(general, R.id.rightArrow));

        click(general.findViewById(R.id.mTvCancel));
        PadTests.await(() -> dialogTexts().contains("检测更新"));
        assertTrue(dialogTexts().stream().anyMatch(t -> t.contains("khb-pad.apk") && t.contains("99")));
    }

    @Test
    @Config(shadows = FrameAudioRecord.class)
    public void tabsShowMicCameraSpeakerAndNetworkPages() {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        ActivityController<PadActivitySet> controller = Robolectric.buildActivity(PadActivitySet.class).setup();
        PadActivitySet activity = controller.get();

        click(activity.findViewById(R.id.mTvDate));
        FragmentMaiKeFeng micPage = shown(activity, FragmentMaiKeFeng.class);
        View mic = micPage.getView();
        click(mic.findViewById(R.id.rl_confdoc));
        assertEquals("停止检测", text(mic, R.id.rl_confdoc));
        click(mic.findViewById(R.id.rl_confdoc));
        assertEquals("检测设备", text(mic, R.id.rl_confdoc));

        click(activity.findViewById(R.id.mTvSure));
        assertEquals("没有检测到摄像头", text(shown(activity, FragmentSheXiangTou.class).getView(), R.id.remark));

        click(activity.findViewById(R.id.mVideoJingXSwitch));
        View speaker = shown(activity, FragmentYangShengQi.class).getView();
        click(speaker.findViewById(R.id.rl_confdoc));
        assertEquals("停止检测", text(speaker, R.id.rl_confdoc));
        // The test sound is the packaged asset.
        assertEquals(1, played.size());

        click(activity.findViewById(R.id.mVideoRotationSwitch));
        View network = shown(activity, FragmentNetWork.class).getView();
        assertEquals(activity.getString(R.string.pad_network_connected), text(network, R.id.tv_network_state));

        click(activity.findViewById(R.id.mTvCancel));
        assertEquals(activity.getString(R.string.activity_update_cheak_devices), text(speaker, R.id.rl_confdoc));
        assertTrue(activity.isFinishing());
        // Closed, the microphone page gives its recorder and track back.
        controller.destroy();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, ((AudioRecord) ReflectionHelpers.getField(micPage, "audioRecord")).getState());
        assertEquals(AudioTrack.STATE_UNINITIALIZED, ((AudioTrack) ReflectionHelpers.getField(micPage, "audioTrack")).getState());
    }

    @Test
    public void cameraPageListsUsbCamerasAndRenamesOneOnConfirm() {
        UsbManager usb = RuntimeEnvironment.getApplication().getSystemService(UsbManager.class);
        shadowOf(usb).addOrUpdateUsbDevice(usbCamera("/dev/bus/usb/001/002", "Cam", null), true);
        // A device without a product name whose interface has a name is no match for it.
        shadowOf(usb).addOrUpdateUsbDevice(usbCamera("/dev/bus/usb/001/003", null, "UVC"), true);
        PadActivitySet activity = Robolectric.buildActivity(PadActivitySet.class).setup().get();
        click(activity.findViewById(R.id.mTvSure));
        RecyclerView list = shown(activity, FragmentSheXiangTou.class).getView().findViewById(R.id.mRoomLockSwitch);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ios_dialog_edit)).setText("Front");
        click(dialog.findViewById(R.id.tv_ios_dialog_positive));
        assertEquals("Front", text(list.getChildAt(0), R.id.rg));
    }

    private static UsbDevice usbCamera(String name, String product, String interfaceName) {
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, interfaceName, 14, 1, 0)});
        return new UsbDevice.Builder(name, 1, 1, 239, 2, 1, null, product, "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, true).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
    }

    @Test
    public void meetingSettingsSetTheEncoderAndKeepHardwareEncodeApart() {
        PadActivitySet activity = Robolectric.buildActivity(PadActivitySet.class).setup().get();
        click(activity.findViewById(R.id.mUserName));
        View page = shown(activity, FragmentMeetSet.class).getView();
        click(page.findViewById(R.id.mMSOtherSrcLayout));
        click(page.findViewById(R.id.mMSSaveShorthandSwitch));
        LocaSurfaceView.VideoConfig config = LocaSurfaceView.getInstance().getVideoConfig();
        assertEquals(1280, config.videoWidth);
        assertEquals(720, config.videoHeight);
        assertEquals(250000, config.videoBitRate);

        // The hardware-encode switch has a setting of its own: turned on, it stays on when the
        // bitrate is set to no limit, and the page opened again says so.
        click(page.findViewById(R.id.rl_play));
        assertEquals("关闭", text(page, R.id.rl_play));
        click(page.findViewById(R.id.mMSMyselfTranslateLayout));
        PadActivitySet again = Robolectric.buildActivity(PadActivitySet.class).setup().get();
        click(again.findViewById(R.id.mUserName));
        View pageAgain = shown(again, FragmentMeetSet.class).getView();
        assertEquals("关闭", text(pageAgain, R.id.rl_play));
        assertTrue(((RadioButton) pageAgain.findViewById(R.id.mMSMyselfTranslateLayout)).isChecked());
    }
}
