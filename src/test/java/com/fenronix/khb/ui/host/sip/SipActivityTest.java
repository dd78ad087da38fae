package com.fenronix.khb.ui.host.sip;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SipActivityTest {

    @After
    public void closeRooms() {
        Room.closeAll();
    }

    /** Opens the dial screen from the settings panel, as the room does. */
    private static ActivityController<SipActivity> openDialer(KhbActivity room) {
        room.findViewById(R.id.id_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_call_sip).performClick();
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(SipActivity.class.getName(), intent.getComponent().getClassName());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_close).performClick();
        return Robolectric.buildActivity(SipActivity.class, intent).setup();
    }

    @Test
    public void chairDialsASipTerminalIntoTheConference() {
        ConfServer.putConf(38000001L, "1", "888");
        KhbActivity room = Room.enter(1801, "Alice", 38000001L, "1").get();
        ActivityController<SipActivity> dialer = openDialer(room);
        assertFalse(dialer.get().findViewById(R.id.call).isEnabled());
        assertEquals(View.VISIBLE, dialer.get().findViewById(R.id.tv_hint_text).getVisibility());
        dialer.destroy();

        Room.takeChair(room, "888");
        AppTest.await(() -> Holder.getInstance().selfIsChair());
        dialer = openDialer(room);
        SipActivity sip = dialer.get();
        assertTrue(sip.findViewById(R.id.call).isEnabled());
        ((EditText) sip.findViewById(R.id.name)).setText("会议室终端");
        ((EditText) sip.findViewById(R.id.id_address)).setText("10.0.0.8");
        sip.findViewById(R.id.id_s_type).performClick();
        sip.findViewById(R.id.call).performClick();
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 2);
        assertEquals(2, ConfServer.members(38000001L).size());
        assertNotNull(Room.withText(Room.memberList(room), "会议室终端"));
        dialer.destroy();
    }
}
