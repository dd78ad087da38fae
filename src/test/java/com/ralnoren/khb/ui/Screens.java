package com.ralnoren.khb.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ImAgent;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.utils.KhbAgentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the settings tab, the header's buttons, dialogs, views by text or
 * type, and leaving the process-wide state (engine session, conference, pending clicks) as a fresh
 * start has it.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Ends what a test left running in singletons that outlive it: the main screen holding the tab
     * fragments, the engine session with its conference, and the main looper's queue (ButterKnife
     * re-enables clicks from it).
     */
    public static void cleanUp(ActivityController<?> main) {
        // Signing out of the engine also leaves its conference.
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            AppTest.await(() -> !ImAgent.getInstance().isConnect() && Holder.getInstance().getConf() == null);
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its settings tab; the tabs are app-wide singletons, so close it with cleanUp. */
    public static ActivityController<MainActivity> settingsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.bnv_main)).selectTab(3);
        AppTest.await(() -> main.get().findViewById(R.id.ll_header) != null);
        return main;
    }

    /** The screen this activity started (skipping others it started before), now running. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /**
     * Points the engine at this test's application: the engine is set up once per process, which
     * in a test run was an earlier test's application, and it opens the room from that context.
     */
    public static void engineOnThisApp() {
        Holder.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    /** Whether this screen has been started (what was started before it is passed over). */
    public static boolean started(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).peekNextStartedActivity()) != null
                && (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()))) {
            shadowOf(app).getNextStartedActivity();
        }
        return intent != null;
    }

    /**
     * A screen's start of the main screen as Android carries it out: the manifest makes it
     * singleTask, so the running one gets the intent and comes back to the front (the screens
     * above it close).
     */
    public static void backToMain(ActivityController<MainActivity> main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.await(() -> started(MainActivity.class));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        main.pause().stop().newIntent(intent).restart().resume();
    }

    /** The next started intent with this action (what was started before it is passed over). */
    public static Intent nextStarted(String action) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError(action + " was not started");
    }

    /** Taps a view as a user does, a frame after the last tap (ButterKnife drops a second one in the same frame). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The header's right button (share, save, change...). */
    public static void clickHeaderRight(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.header_view)).getChildAt(2).performClick();
    }

    /** Taps the entry with this text in the dialog shown last (an action sheet or an alert). */
    public static void clickInLatestDialog(String text) {
        View entry = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, entry);
        entry.performClick();
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
