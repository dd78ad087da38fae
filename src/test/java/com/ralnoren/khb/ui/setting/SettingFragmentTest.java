package com.ralnoren.khb.ui.setting;

import android.app.Application;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.setting.item.SetMultiLanguageActivity;
import com.ralnoren.khb.ui.setting.item.userInfo.UserInfoDetailsActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void settingsTabShowsTheAccountAndOpensItsScreens() {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.signIn("13800000721", "secret1", "Setter");
        ApiManager.getApiService().setEmail(SpUtils.getToken(app), "setter@example.com").toBlocking().first();
        main = Screens.settingsTab();
        MainActivity activity = main.get();
        // The main screen saves the profile it fetches; the tab shows it when it comes back.
        AppTest.await(() -> "setter@example.com".equals(SpUtils.getUserInfo(app).getEmail()));
        main.pause().resume();
        assertEquals("Setter", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000721", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("setter@example.com", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(activity.getString(R.string.follow_phone_system),
                ((TextView) activity.findViewById(R.id.tv_multi_language)).getText().toString());

        activity.findViewById(R.id.ll_header).performClick();
        Screens.next(activity, UserInfoDetailsActivity.class);
        activity.findViewById(R.id.rl_multi_language).performClick();
        Screens.next(activity, SetMultiLanguageActivity.class);
    }
}
