package com.fenronix.khb;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.ui.login.JoinConfActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives KhbAgentManager as the app does, against the engine stand-in: login, enter, exit.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterConfTest {

    /** The engine answers on its own thread and waits for the main looper, so the test idles it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginEnterAndExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.saveUserInfo(app, "uid", "1001");
        SpUtils.saveUserInfo(app, "nickname", "Alice");
        SpUtils.saveUserInfo(app, "token", "t-1001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        KhbAgentManager manager = KhbAgentManager.getInstance();

        manager.login();
        await(manager::isLoginServer);

        JoinConfActivity activity = Robolectric.buildActivity(JoinConfActivity.class).setup().get();
        manager.enterConf(activity, "Alice", 12345678L, "1234");
        await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && KhbActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(12345678L, Holder.getInstance().getConf().getId());
        assertNotNull(Holder.getInstance().getConf().getConfDesc());
        assertEquals(1001L, Holder.getInstance().getSelf().getId());

        // The room that the app opens now handles the exit.
        Robolectric.buildActivity(KhbActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        manager.getKhbAgent().exitConf();
        await(() -> Holder.getInstance().getTempExitConfModel() != null);
        assertEquals(1001L, Holder.getInstance().getTempExitConfModel().getClientId());
    }
}
