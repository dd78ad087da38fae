package com.ralnoren.khb;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the backend stand-in on loopback with the app's server setting
 * pointed at it, signing in through the login screen, and waiting for answers.
 */
public final class AppTest {

    private static Backend backend;

    private AppTest() {
    }

    /** Starts the backend once, then points this test's server setting at it as SetServerActivity does. */
    public static Backend backend() {
        if (backend == null) {
            backend = new Backend();
            try {
                backend.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.saverServerPort(app, "127.0.0.1", String.valueOf(backend.port()));
        CommonData.mainUrl = "http://127.0.0.1:" + backend.port();
        ApiManager.initApi();
        return backend;
    }

    /** Answers come on other threads and land on the main looper, so waiting idles it. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Creates an account on the backend and signs in with it through LoginActivity; returns the uid. */
    public static String signIn(String mobile, String password, String nickname) {
        String uid = backend().addUser(mobile, password, nickname);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> !SpUtils.getToken(login).isEmpty());
        return uid;
    }
}
