package com.fenronix.khb;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronix.khb.agent.ImAgent;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.ui.host.more.MoreLayout;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.ui.login.JoinConfActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the conference room's tests share: entering a conference of the engine stand-in through
 * the app's join screen, working its menus, lists and sheets, and leaving a clean engine session
 * for the next test.
 */
public final class Room {

    private static final List<ActivityController<KhbActivity>> OPEN = new ArrayList<>();

    private Room() {
    }

    /** Signs the user in to the engine as the app does and returns the join screen. */
    public static JoinConfActivity signIn(long uid, String nickName) {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.saveUserInfo(app, "uid", String.valueOf(uid));
        SpUtils.saveUserInfo(app, "nickname", nickName);
        SpUtils.saveUserInfo(app, "token", "t-" + uid);
        connect();
        return Robolectric.buildActivity(JoinConfActivity.class).setup().get();
    }

    /** Connects the stored user to the engine, as the app's screens do. */
    public static void connect() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Each test has a new Application while the agent singletons keep the first one's context
        // and the engine session of the test before: that one is ended, as a new process would.
        Holder.getInstance().setContext(app);
        EventBus.getDefault().removeAllStickyEvents();
        restartMainThreadDelivery();
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            AppTest.await(() -> !ImAgent.getInstance().isConnect());
        }
        KhbAgentManager.getInstance().login();
        AppTest.await(KhbAgentManager.getInstance()::isLoginServer);
    }

    /** Types the conference id and password into the join screen and joins; returns the room it opens. */
    public static ActivityController<KhbActivity> enter(long uid, String nickName, long confId, String pwd) {
        JoinConfActivity join = signIn(uid, nickName);
        ((EditText) join.findViewById(com.ralnoren.khb.R.id.et_input_content)).setText(String.valueOf(confId));
        ((EditText) join.findViewById(com.ralnoren.khb.R.id.et_input_password)).setText(pwd);
        join.findViewById(com.ralnoren.khb.R.id.btn_join_conf).performClick();
        return opened();
    }

    /** Waits for the engine to start the room and opens it. */
    public static ActivityController<KhbActivity> opened() {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && KhbActivity.class.getName().equals(next.getComponent().getClassName());
        });
        ActivityController<KhbActivity> room = Robolectric.buildActivity(KhbActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        OPEN.add(room);
        return room;
    }

    /**
     * Closes the rooms a test left open and ends its engine session, as a new process would have
     * none; then lets the answers still on their way arrive.
     */
    public static void closeAll() {
        for (ActivityController<KhbActivity> room : OPEN) {
            if (!room.get().isDestroyed()) {
                room.destroy();
            }
        }
        OPEN.clear();
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            AppTest.await(() -> !ImAgent.getInstance().isConnect());
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * EventBus hands events to the main thread with one looper message at a time; when a test
     * ends with that message queued, Robolectric drops it and EventBus waits for it forever. A new
     * message lets it deliver again.
     */
    private static void restartMainThreadDelivery() {
        try {
            Field field = EventBus.class.getDeclaredField("mainThreadPoster");
            field.setAccessible(true);
            Handler poster = (Handler) field.get(EventBus.getDefault());
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            if (active.getBoolean(poster)) {
                poster.sendMessage(poster.obtainMessage());
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the chair through the settings panel's password dialog. */
    public static void takeChair(KhbActivity room, String chairPwd) {
        if (!(ShadowDialog.getLatestDialog() instanceof MoreLayout && ShadowDialog.getLatestDialog().isShowing())) {
            room.findViewById(R.id.id_more).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.apply_master_ly).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.pass_word)).setText(chairPwd);
        pwd.findViewById(R.id.confirm).performClick();
    }

    /** Opens the member list of the room and returns its laid-out content. */
    public static View memberList(KhbActivity room) {
        PopupWindow open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the list covers the room while it shows
        if (open == null || !open.isShowing()) {
            room.findViewById(R.id.id_client_list).performClick();
        }
        return laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** Lays the view out tall enough for lists to bind all their rows. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 4000);
        return view;
    }

    /** Taps the member list's row that shows this text and returns the sheet it opens. */
    public static Dialog tapRow(View list, String text) {
        View row = withText(laidOut(list), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses the sheet's item that shows this text. */
    public static void choose(Dialog sheet, String text) {
        ListView list = (ListView) find(sheet.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (withText(item, text) != null) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Clicks the view of the dialog that shows this text. */
    public static void click(Dialog dialog, String text) {
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** The first view under root of this class, or null. */
    public static View find(View root, Class<? extends View> type) {
        return Screens.find(root, type);
    }

    /** The first view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        return Screens.withText(root, text);
    }
}
