package com.ralnoren.khb.ui.setting.item;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.DefaultConfConfigBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingItemsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void defaultConferenceSwitchesComeFromAndGoToTheBackend() {
        AppTest.signIn("13800000741", "secret1", "Switch");
        // Changed on another device: the phone's copy still has silence off and the camera on.
        String token = SpUtils.getToken(app);
        ApiManager.getApiService().editDefaultConfConfig(token, "1", "1", "0", "1", "0").toBlocking().first();
        main = Screens.settingsTab();
        main.get().findViewById(R.id.ni_conf_setting).performClick();
        SettingConfSettingActivity conf = Screens.next(main.get(), SettingConfSettingActivity.class);
        ToggleButton silence = conf.findViewById(R.id.btn_auto_silence);
        ToggleButton camera = conf.findViewById(R.id.btn_auto_camera_on);
        AppTest.await(() -> silence.isChecked() && !camera.isChecked());

        silence.setChecked(false);
        ((ToggleButton) conf.findViewById(R.id.btn_auto_link)).setChecked(false);
        Screens.clickHeaderRight(conf);
        AppTest.await(conf::isFinishing);
        DefaultConfConfigBean held = ApiManager.getApiService().getDefaultConfConfig(token).toBlocking().first();
        assertEquals("0", held.getAuto_silence());
        assertEquals("0", held.getAudio_auto_link());
        assertEquals("0", held.getAuto_camera_on());
    }

    @Test
    public void messageSwitchesAreKeptOnThePhone() {
        AppTest.signIn("13800000742", "secret1", "Notify");
        main = Screens.settingsTab();
        main.get().findViewById(R.id.ni_message_notify).performClick();
        SettingMesNotifyActivity notify = Screens.next(main.get(), SettingMesNotifyActivity.class);
        ToggleButton shake = ((ChooseNormalItemView) notify.findViewById(R.id.cniv_shake)).getmTbtn();
        boolean before = shake.isChecked();
        shake.setChecked(!before);
        assertEquals(!before, SpUtils.getMesNotify(app).isShake());

        SettingMesNotifyActivity again = Robolectric.buildActivity(SettingMesNotifyActivity.class).setup().get();
        assertEquals(!before, ((ChooseNormalItemView) again.findViewById(R.id.cniv_shake)).getmTbtn().isChecked());
    }

    @Test
    public void chosenLanguageIsSavedAndTheScreensShowIt() throws Exception {
        AppTest.signIn("13800000743", "secret1", "Lang");
        main = Screens.settingsTab();
        main.get().findViewById(R.id.rl_multi_language).performClick();
        SetMultiLanguageActivity language = Screens.next(main.get(), SetMultiLanguageActivity.class);
        assertTrue(((RadioButton) language.findViewById(R.id.rb_follow_system)).isChecked());

        ((RadioButton) language.findViewById(R.id.rb_chinese)).setChecked(true);
        assertEquals("zh", SpUtils.getLocalLanguage(app));
        assertTrue(language.isFinishing());
        // The screen reopens itself in the new language, and so does every screen after it.
        SetMultiLanguageActivity chinese = Screens.next(language, SetMultiLanguageActivity.class);
        assertTrue(((RadioButton) chinese.findViewById(R.id.rb_chinese)).isChecked());
        assertTrue(Screens.withText(chinese.getWindow().getDecorView(), "多语言") != null);
        SettingSystemNotifyActivity system = Robolectric.buildActivity(SettingSystemNotifyActivity.class).setup().get();
        assertTrue(Screens.withText(system.getWindow().getDecorView(), "系统通知") != null);
        // Back: the one main screen, still on the settings page, with its tabs and rows in Chinese.
        ((ViewGroup) chinese.findViewById(R.id.header_view)).getChildAt(1).performClick();
        Screens.backToMain(main);
        BottomNavigationBar tabs = main.get().findViewById(R.id.bnv_main);
        assertEquals(3, tabs.getCurrentSelectedPosition());
        assertTrue(Screens.withText(tabs, "设置") != null);
        assertTrue(Screens.withText(main.get().findViewById(R.id.frame_main), "多语言") != null);

        ((RadioButton) chinese.findViewById(R.id.rb_english)).setChecked(true);
        assertEquals("en", SpUtils.getLocalLanguage(app));
        SetMultiLanguageActivity english = Screens.next(chinese, SetMultiLanguageActivity.class);
        assertTrue(Screens.withText(english.getWindow().getDecorView(), "Language") != null);
        system = Robolectric.buildActivity(SettingSystemNotifyActivity.class).setup().get();
        assertTrue(Screens.withText(system.getWindow().getDecorView(), "System notifications") != null);
        // Following the system again stores an empty choice.
        ((RadioButton) english.findViewById(R.id.rb_follow_system)).setChecked(true);
        assertEquals("", SpUtils.getLocalLanguage(app));
    }
}
