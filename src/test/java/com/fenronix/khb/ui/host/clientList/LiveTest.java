package com.fenronix.khb.ui.host.clientList;

import android.app.Dialog;
import android.view.View;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.xview.utils.SPUtil;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.utils.KhbAgentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @After
    public void closeRooms() {
        Room.closeAll();
    }

    /** The live mark of the member's row in the list opened afresh. */
    private static int liveTag(KhbActivity room, String name) {
        Room.memberList(room).findViewById(R.id.id_close).performClick();
        View list = Room.memberList(room);
        int tag = ((View) Room.withText(list, name).getParent()).findViewById(R.id.live_tag).getVisibility();
        list.findViewById(R.id.id_close).performClick();
        return tag;
    }

    @Test
    public void chairPutsAMembersVideoLiveAtTheStoredAddressAndStopsIt() {
        ConfServer.putConf(37000001L, "1", "888");
        KhbActivity room = Room.enter(1701, "Alice", 37000001L, "1").get();
        // the seeding servers the server list gives: push, then pull
        KhbAgentManager.getInstance().setSeedingServer("push.live.test", "1935", "pull.live.test", "8080");
        ConfServer.memberEnter(37000001L, 1702, "Bob");
        AppTest.await(() -> Holder.getInstance().isVdOpen("1702:Camera"));
        Room.takeChair(room, "888");
        AppTest.await(() -> Holder.getInstance().selfIsChair());

        room.findViewById(R.id.id_more).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.ll_setting_live_type).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), "延时直播");
        panel.findViewById(R.id.ll_setting_live_resolution).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), "720P");
        panel.findViewById(R.id.id_close).performClick();

        Room.choose(Room.tapRow(Room.memberList(room), "Bob"), room.getString(R.string.select_video_to_live));
        Map<String, String> lives = ConfServer.lives();
        assertEquals(1, lives.size());
        String mediaId = lives.keySet().iterator().next();
        assertTrue(mediaId.startsWith("37000001_"));
        String address = lives.get(mediaId);
        assertTrue(address.startsWith("pull.live.test"));
        assertEquals(SPUtil.getLiveAddress(room, "37000001", false) + " 1280x720", address);
        assertEquals(mediaId, Holder.getInstance().getCurrentLiveMediaId());
        assertEquals(View.VISIBLE, liveTag(room, "Bob"));

        Room.choose(Room.tapRow(Room.memberList(room), "Bob"), room.getString(R.string.close_live));
        assertTrue(ConfServer.lives().isEmpty());
        assertEquals(View.GONE, liveTag(room, "Bob"));
    }
}
