package com.ralnoren.khb.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ImAgent;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.conf.ConfFragment;
import com.ralnoren.khb.ui.contact.ContactFragment;
import com.ralnoren.khb.ui.find.FindFragment;
import com.ralnoren.khb.ui.setting.SettingFragment;
import com.ralnoren.khb.ui.setting.item.CollectUserInfoActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenFetchesTheUserLogsIntoTheEngineAndOpensItsTabs() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Each test has a new Application while the engine's singletons keep the first one's context
        // and the session of the test before: that one is ended, as a new process would.
        Holder.getInstance().setContext(app);
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            AppTest.await(() -> !ImAgent.getInstance().isConnect());
        }
        String uid = AppTest.signIn("13700000001", "secret1", "Mia");
        shadowOf(app).clearNextStartedActivities();
        SpUtils.saveUserInfo(app, "nickname", "");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppTest.await(() -> KhbAgentManager.getInstance().isLoginServer());
        assertEquals(Long.parseLong(uid), Holder.getInstance().getSelf().getId());
        assertEquals("Mia", SpUtils.getUserInfo(app).getNickname());

        // A new account owns its company, which has no name yet.
        AppTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent collect = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectUserInfoActivity.class.getName(), collect.getComponent().getClassName());

        BottomNavigationBar tabs = main.findViewById(R.id.bnv_main);
        Class<?>[] pages = {ConfFragment.class, ContactFragment.class, FindFragment.class, SettingFragment.class};
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pages[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_main)));
        }

        // Once the company is named, coming back to the main screen asks no more.
        CollectUserInfoActivity form = Robolectric.buildActivity(CollectUserInfoActivity.class, collect).setup().get();
        ((EditText) form.findViewById(R.id.et_company_name)).setText("Acme");
        ((EditText) form.findViewById(R.id.et_position)).setText("CEO");
        ((EditText) form.findViewById(R.id.et_member)).setText("20");
        form.findViewById(R.id.btn_save).performClick();
        AppTest.await(form::isFinishing);
        controller.pause().stop().restart().start().resume();
        AppTest.await(() -> "Acme".equals(SpUtils.getUserInfo(app).getCompany_name()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
