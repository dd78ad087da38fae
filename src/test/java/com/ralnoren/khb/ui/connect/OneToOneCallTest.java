package com.ralnoren.khb.ui.connect;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.Room;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneToOneCallTest {

    /** Call screens to close after the test: their ring timers would otherwise outlive it. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        Room.closeAll();
    }

    /** Signs up and in through the login screen and connects to the engine; returns the own conference. */
    private static long signIn(String mobile, String nickName) {
        AppTest.signIn(mobile, "pw-" + mobile, nickName);
        // the main screen it opens is no concern here
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Room.connect();
        return Long.parseLong(SpUtils.getUserInfo(RuntimeEnvironment.getApplication()).getSelf_conf());
    }

    /** Taps the video call of a contact's details and returns the call screen it starts. */
    private VideoOneToOneCallActivity call(long uid, String nickName) {
        UserBean contact = new UserBean();
        contact.setUid(String.valueOf(uid));
        contact.setNickname(nickName);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ContactUserListDetailsActivity> details = Robolectric.buildActivity(ContactUserListDetailsActivity.class,
                new Intent(app, ContactUserListDetailsActivity.class).putExtra("userBean", contact)).setup();
        screens.add(details);
        details.get().findViewById(R.id.iv_bottom_video).performClick();
        return open(VideoOneToOneCallActivity.class);
    }

    private <T extends Activity> T open(Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // parcelled on its way to the screen, as on a device
        Parcel parcel = Parcel.obtain();
        shadowOf(app).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static String header(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_header)).getText().toString();
    }

    @Test
    public void answeredCallEntersTheOwnConferenceWithTheCallee() {
        long ownConf = signIn("13910000001", "Alice");
        VideoOneToOneCallActivity calling = call(2901, "Bob");
        assertEquals("Bob", header(calling));

        Room.opened();
        assertTrue(calling.isFinishing());
        assertEquals(ownConf, Holder.getInstance().getConf().getId());
        assertTrue(ConfServer.members(ownConf).contains(2901L));
        AppTest.await(() -> Holder.getInstance().getClient(2901L) != null);
    }

    @Test
    public void busyCalleeAndCancelledCallCloseTheCallScreen() {
        long ownConf = signIn("13910000002", "Alice");
        ConfServer.memberEnter(39000001L, 2912, "Carol");
        VideoOneToOneCallActivity calling = call(2912, "Carol");
        AppTest.await(calling::isFinishing);
        assertEquals(calling.getString(R.string.opposite_busy), ShadowToast.getTextOfLatestToast());

        calling = call(2913, "Dan");
        calling.findViewById(R.id.iv_cancel).performClick();
        assertTrue(calling.isFinishing());
        assertTrue(ConfServer.ringing(ownConf).isEmpty());
        assertEquals(Arrays.asList(2912L), ConfServer.members(39000001L));
    }

    @Test
    public void invitationIsDeclinedTimesOutOrIsAccepted() throws Exception {
        Room.signIn(2920, "Alice");
        ConfServer.invite(39100001L, "4321", 2921, "Carol", true);
        VideoOneToOneReceiveActivity ringing = open(VideoOneToOneReceiveActivity.class);
        assertEquals("Carol", header(ringing));
        ringing.findViewById(R.id.iv_cancel).performClick();
        assertTrue(ringing.isFinishing());
        AppTest.await(() -> Integer.valueOf(2).equals(ConfServer.answer(39100001L, 2921)));

        ConfServer.invite(39100002L, "4321", 2922, "Dan", true);
        VideoOneToOneReceiveActivity unanswered = open(VideoOneToOneReceiveActivity.class);
        // it has rung for 44 of its 45 seconds
        Field rung = VideoOneToOneReceiveActivity.class.getDeclaredField("timeCount");
        rung.setAccessible(true);
        rung.setInt(unanswered, 44);
        AppTest.await(() -> unanswered.isFinishing() && Integer.valueOf(4).equals(ConfServer.answer(39100002L, 2922)));

        ConfServer.invite(39100003L, "4321", 2923, "Eve", true);
        open(VideoOneToOneReceiveActivity.class).findViewById(R.id.iv_receive).performClick();
        Room.opened();
        AppTest.await(() -> Integer.valueOf(1).equals(ConfServer.answer(39100003L, 2923)));
        assertEquals(39100003L, Holder.getInstance().getConf().getId());
        AppTest.await(() -> Holder.getInstance().getClient(2923L) != null);

        // in that conference a new invitation into it is taken without a screen, one elsewhere is busy
        ConfServer.invite(39100003L, "4321", 2924, "Fay", true);
        ConfServer.invite(39100004L, "1", 2925, "Gus", true);
        AppTest.await(() -> ConfServer.answer(39100004L, 2925) != null && ConfServer.answer(39100003L, 2924) != null);
        assertEquals(Integer.valueOf(1), ConfServer.answer(39100003L, 2924));
        assertEquals(Integer.valueOf(6), ConfServer.answer(39100004L, 2925));
    }

    @Test
    public void callersCancelClosesTheRingingScreen() {
        Room.signIn(2930, "Alice");
        ConfServer.invite(39200001L, "4321", 2931, "Carol", true);
        VideoOneToOneReceiveActivity ringing = open(VideoOneToOneReceiveActivity.class);
        ConfServer.cancelInvite(39200001L, 2931, "Carol");
        AppTest.await(ringing::isFinishing);
        assertEquals(ringing.getString(R.string.the_other_side_suspended), ShadowToast.getTextOfLatestToast());
    }
}
