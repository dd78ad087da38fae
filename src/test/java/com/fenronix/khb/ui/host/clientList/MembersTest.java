package com.fenronix.khb.ui.host.clientList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    @After
    public void closeRooms() {
        Room.closeAll();
    }

    private static int tiles(KhbActivity room) {
        return ((ViewGroup) room.findViewById(R.id.video_container)).getChildCount();
    }

    private static SoundStateEnum sound(long clientId) {
        return Holder.getInstance().getClient(clientId).getSoundState();
    }

    /** The row's mark next to the member's name. */
    private static int mark(View list, String name, int markId) {
        return ((View) Room.withText(Room.laidOut(list), name).getParent()).findViewById(markId).getVisibility();
    }

    @Test
    public void listShowsMembersAsTheyEnterAndLeave() {
        KhbActivity activity = Room.enter(1201, "Alice", 32000001L, "1").get();
        ConfServer.memberEnter(32000001L, 1202, "Bob");
        // Bob's camera opens beside the own one
        AppTest.await(() -> tiles(activity) == 2);
        View list = Room.memberList(activity);
        TextView title = list.findViewById(R.id.id_title);
        assertEquals(String.format(Locale.CHINA, activity.getString(R.string.user_format), 2), title.getText().toString());
        assertEquals(View.VISIBLE, mark(list, "Alice", R.id.client_mark));
        assertEquals(View.GONE, mark(list, "Bob", R.id.client_mark));

        ConfServer.memberExit(32000001L, 1202);
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 1);
        assertEquals(String.format(Locale.CHINA, activity.getString(R.string.user_format), 1), title.getText().toString());
        assertNull(Room.withText(Room.laidOut(list), "Bob"));
        assertEquals(1, tiles(activity));
    }

    @Test
    public void speakButtonGetsTheRightAndConfMuteTakesItBack() {
        KhbActivity activity = Room.enter(1301, "Alice", 33000001L, "1").get();
        View speak = activity.findViewById(R.id.id_speak_btn);
        speak.performClick();
        AppTest.await(() -> Holder.getInstance().getCurrentSpeakNum() == 1);
        assertNotNull(Room.withText(speak, activity.getString(R.string.disable_speak)));

        ConfServer.muteAll(33000001L);
        AppTest.await(() -> Room.withText(speak, activity.getString(R.string.apply_speak)) != null);
        assertEquals(SoundStateEnum.NORMAL, sound(1301));
        assertEquals(0, Holder.getInstance().getCurrentSpeakNum());

        speak.performClick();
        AppTest.await(() -> Holder.getInstance().getCurrentSpeakNum() == 1);
        speak.performClick();
        AppTest.await(() -> Holder.getInstance().getCurrentSpeakNum() == 0);
        assertNotNull(Room.withText(speak, activity.getString(R.string.apply_speak)));
    }

    @Test
    public void chairTakenWithPasswordGrantsSpeakKicksAndHandsOver() {
        ConfServer.putConf(34000001L, "1", "888");
        KhbActivity activity = Room.enter(1401, "Alice", 34000001L, "1").get();
        ConfServer.memberEnter(34000001L, 1402, "Bob");
        ConfServer.memberEnter(34000001L, 1403, "Carol");
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 3);

        Room.takeChair(activity, "000");
        assertEquals(0, ConfServer.chair(34000001L));
        Room.takeChair(activity, "888");
        AppTest.await(() -> Holder.getInstance().selfIsChair());
        View list = Room.memberList(activity);
        assertEquals(View.VISIBLE, mark(list, "Alice", R.id.chair_remark));

        Room.choose(Room.tapRow(list, "Bob"), activity.getString(R.string.allow_speak));
        AppTest.await(() -> sound(1402) == SoundStateEnum.OPENED);

        Room.choose(Room.tapRow(list, "Carol"), activity.getString(R.string.remove));
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 2);
        assertEquals(Arrays.asList(1401L, 1402L), ConfServer.members(34000001L));
        assertNull(Room.withText(Room.laidOut(list), "Carol"));

        Room.choose(Room.tapRow(list, "Bob"), activity.getString(R.string.enable_to_presenter));
        AppTest.await(() -> Holder.getInstance().isChair(1402));
        assertEquals(1402, ConfServer.chair(34000001L));
        list.findViewById(R.id.id_close).performClick();
        list = Room.memberList(activity);
        assertEquals(View.GONE, mark(list, "Alice", R.id.chair_remark));
        assertEquals(View.VISIBLE, mark(list, "Bob", R.id.chair_remark));
    }

    @Test
    public void grantBeyondEightSpeakersIsNotSent() {
        ConfServer.putConf(34000002L, "1", "888");
        ActivityController<KhbActivity> room = Room.enter(1411, "Alice", 34000002L, "1");
        KhbActivity activity = room.get();
        for (int i = 1; i <= 10; i++) {
            ConfServer.memberEnter(34000002L, 1420 + i, "M" + i);
        }
        Room.takeChair(activity, "888");
        for (int i = 1; i <= 8; i++) {
            ConfServer.memberSpeak(34000002L, 1420 + i);
        }
        AppTest.await(() -> Holder.getInstance().getCurrentSpeakNum() == 8 && Holder.getInstance().selfIsChair());
        // with speaking locked, M9 and M10 apply; an application frees no seat (the engine answers
        // in order, so once M11 is in, both applications have been handled)
        InstructManager.speakLock(true);
        ConfServer.memberSpeak(34000002L, 1429);
        ConfServer.memberSpeak(34000002L, 1430);
        ConfServer.memberEnter(34000002L, 1431, "M11");
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 12);
        assertEquals(8, Holder.getInstance().getCurrentSpeakNum());
        View list = Room.memberList(activity);

        Room.choose(Room.tapRow(list, "M9"), activity.getString(R.string.allow_speak));
        Room.choose(Room.tapRow(list, "M8"), activity.getString(R.string.stop_speak));
        AppTest.await(() -> sound(1428) == SoundStateEnum.NORMAL);
        // eight speak: M9 is not granted, taking the right from M8 still is; the engine answers in
        // order, so had the grant to M9 been sent, M9 would speak by now
        assertSame(SoundStateEnum.NORMAL, sound(1429));
        Room.choose(Room.tapRow(list, "M9"), activity.getString(R.string.allow_speak));
        AppTest.await(() -> sound(1429) == SoundStateEnum.OPENED);
        // the next conference starts with nobody speaking
        room.destroy();
        assertEquals(0, Holder.getInstance().getCurrentSpeakNum());
    }
}
