package com.fenronix.khb.ui.host.more;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.ui.widget.SwitchView;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoreLayoutTest {

    @After
    public void closeRooms() {
        Room.closeAll();
    }

    private static Dialog openPanel(KhbActivity room) {
        room.findViewById(R.id.id_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void chairsSettingsGoToTheEngineAndComeBackToTheRoom() {
        ConfServer.putConf(35000001L, "1", "888");
        KhbActivity room = Room.enter(1501, "Alice", 35000001L, "1").get();
        Dialog panel = openPanel(room);
        assertEquals(View.GONE, panel.findViewById(R.id.master_ly).getVisibility());
        Room.takeChair(room, "888");
        AppTest.await(() -> Holder.getInstance().selfIsChair());

        panel = openPanel(room);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.master_ly).getVisibility());
        panel.findViewById(R.id.id_lock_ly).performClick();
        panel.findViewById(R.id.id_speak_lock_ly).performClick();
        panel.findViewById(R.id.id_graph_sync_ly).performClick();
        panel.findViewById(R.id.video_mode_m_ly).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), room.getString(R.string.accept_presenter_broadcast));
        assertEquals("1", ConfServer.desc(35000001L, "lockconf"));
        assertEquals("0", ConfServer.desc(35000001L, "freeapply"));
        assertEquals("1", ConfServer.desc(35000001L, "syncdesktop"));
        assertEquals("1", ConfServer.desc(35000001L, "syncvideo"));

        // the engine's echo is the room's description now, and the panel shows it when opened again
        AppTest.await(() -> Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST);
        ConfDesc desc = Holder.getInstance().getConf().getConfDesc();
        assertTrue(desc.isLockConf() && desc.isLockSpeak() && desc.isSyncGraph());
        panel.findViewById(R.id.id_close).performClick();
        panel = openPanel(room);
        assertTrue(((SwitchView) panel.findViewById(R.id.id_lock)).isOpened());
        assertTrue(((SwitchView) panel.findViewById(R.id.id_speak_lock)).isOpened());
        assertTrue(((SwitchView) panel.findViewById(R.id.id_graph_sync_swb)).isOpened());
        assertEquals(room.getString(R.string.accept_presenter_broadcast),
                ((TextView) panel.findViewById(R.id.video_mode_m_tv)).getText().toString());

        panel.findViewById(R.id.id_lock_ly).performClick();
        assertEquals("0", ConfServer.desc(35000001L, "lockconf"));
    }

    @Test
    public void chosenRateSetsTheEncodeSize() {
        KhbActivity room = Room.enter(1511, "Alice", 35000002L, "1").get();
        Dialog panel = openPanel(room);
        TextView rate = panel.findViewById(R.id.id_tv_rate);
        LocaSurfaceView.VideoConfig config = LocaSurfaceView.getInstance().getVideoConfig();

        panel.findViewById(R.id.id_manual_rate_ly).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), "180P");
        assertEquals(320, config.videoWidth);
        assertEquals(176, config.videoHeight);
        assertEquals("180P", rate.getText().toString());
        assertFalse(Holder.getInstance().getConf().isAutoResolution());

        panel.findViewById(R.id.id_manual_rate_ly).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), "540P");
        assertEquals(960, config.videoWidth);
        assertEquals(544, config.videoHeight);

        panel.findViewById(R.id.id_manual_rate_ly).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), room.getString(R.string.auto));
        assertEquals(320, config.videoWidth);
        assertTrue(Holder.getInstance().getConf().isAutoResolution());
        assertEquals(room.getString(R.string.auto) + " :180P", rate.getText().toString());
    }
}
