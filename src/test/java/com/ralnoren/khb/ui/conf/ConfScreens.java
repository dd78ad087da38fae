package com.ralnoren.khb.ui.conf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ImAgent;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the conference-tab tests share: the signed-in home screen, taps on what a screen shows by
 * its text, and child screens run for a result.
 */
public final class ConfScreens {

    /** The screens opened by child() until back() ends them. */
    private static final Map<Activity, ActivityController<?>> CHILDREN = new HashMap<>();

    private ConfScreens() {
    }

    /** Signs in, allows camera and microphone, and opens MainActivity until the agent is logged in. */
    public static ActivityController<MainActivity> home(String mobile, String nickname) {
        signInAgain(mobile, nickname);
        // The conference tab is one instance per process; a home screen an earlier test left open
        // still holds it, so this test starts with none, as a new process would.
        try {
            Field instance = ConfFragment.class.getDeclaredField("confFragment");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.await(() -> KhbAgentManager.getInstance().isLoginServer());
        return main;
    }

    /**
     * Signs in with a new account. Each test has a new Application while the engine keeps the
     * session of the test before: that one is ended first, as a new process would.
     */
    private static void signInAgain(String mobile, String nickname) {
        Application app = RuntimeEnvironment.getApplication();
        Holder.getInstance().setContext(app);
        signOut();
        AppTest.signIn(mobile, "pw-" + mobile, nickname);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Ends the engine session, so that the next test (which has a new Application) can log in again. */
    public static void signOut() {
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            AppTest.await(() -> !ImAgent.getInstance().isConnect());
        }
    }

    /** Signs in and logs the agent in to the conference server, as MainActivity does, without the home screen. */
    public static void signedIn(String mobile, String nickname) {
        signInAgain(mobile, nickname);
        KhbAgentManager.getInstance().login();
        AppTest.await(() -> KhbAgentManager.getInstance().isLoginServer());
    }

    /** Waits for the room the agent opens on entering confId, opens it and leaves again. */
    public static void entersRoom(long confId) {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && KhbActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(confId, Holder.getInstance().getConf().getId());
        Robolectric.buildActivity(KhbActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Holder.getInstance().saveTempExitConfer(null);
        KhbAgentManager.getInstance().getKhbAgent().exitConf();
        AppTest.await(() -> Holder.getInstance().getTempExitConfModel() != null);
    }

    /** A page of the conference tab that MainActivity shows (meetings or live). */
    public static View page(Class<? extends Fragment> type) {
        for (Fragment f : ConfFragment.getInstance().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getName());
    }

    /** A conference of the signed-in user as the backend holds it, running from now for an hour. */
    public static ConfBean conf(String name, String password) {
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        Calendar time = Calendar.getInstance();
        String start = TextUtils.getStringTime(time);
        time.add(Calendar.HOUR_OF_DAY, 1);
        String cid = ApiManager.getApiService().createConfInfo(token, name, start, TextUtils.getStringTime(time), password, "abcd",
                "1", "1", "1", "0", "0", "0", "", "", "32", "#ffffffff", 0, 10, 0, "Agenda").toBlocking().first().getCid();
        return ApiManager.getApiService().getConfInfo(token, cid).toBlocking().first();
    }

    /** The text the app put on the clipboard. */
    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what the screen shows with this text (header buttons have no id). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    /**
     * Taps a view and lets the main looper run what the tap posted: ButterKnife's click listeners
     * ignore every click until the re-enabling they post has run, in this test and the next.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a conference or live list that shows this text. */
    public static void clickRow(View list, String text) {
        View view = find(list, text);
        assertNotNull("no row shows " + text, view);
        while (view.getId() != R.id.ll_item_content) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Whether the dialog on top shows this text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps an entry of the dialog on top: an action sheet, a picker's bar. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.getWindow().getDecorView(), text);
    }

    /**
     * The last screen of this type that activity started (MainActivity also starts the company
     * form on every start while the company has no name).
     */
    public static Intent started(Activity activity, Class<?> type) {
        Intent found = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull("not started: " + type.getName(), found);
        return found;
    }

    /** Opens the screen that parent just started for a result. */
    public static <T extends Activity> T child(Activity parent, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(parent).peekNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> child = Robolectric.buildActivity(type, started.intent).setup();
        CHILDREN.put(child.get(), child);
        return child.get();
    }

    /** Hands the finished child's result back to parent and ends the child, as the system does. */
    public static void back(Activity parent, Activity child) {
        Intent started = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        CHILDREN.remove(child).pause().stop().destroy();
    }
}
