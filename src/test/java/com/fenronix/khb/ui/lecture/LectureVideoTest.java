package com.fenronix.khb.ui.lecture;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LectureVideoTest {

    @After
    public void closeRooms() {
        Room.closeAll();
    }

    private static LectureVideo videos(KhbActivity room) {
        return (LectureVideo) room.getSupportFragmentManager().getFragments().get(0);
    }

    private static RenderViewWrapper tile(KhbActivity room, String vdId) {
        return videos(room).getRenderView(vdId);
    }

    /** Tiles stand in a column on the right; the large view starts at the left edge. */
    private static boolean isTile(RenderViewWrapper view) {
        return view.getSuf().getTranslationX() > 0;
    }

    private static void setVideoMode(KhbActivity room, int mode, VideoModeEnum echoed) {
        room.findViewById(R.id.id_more).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.video_mode_m_ly).performClick();
        Room.choose(ShadowDialog.getLatestDialog(), room.getString(mode));
        panel.findViewById(R.id.id_close).performClick();
        AppTest.await(() -> Holder.getInstance().getConf().getConfDesc().getVideoMode() == echoed);
    }

    @Test
    public void tilesOpenCloseAndSwapWithTheLargeView() {
        KhbActivity room = Room.enter(1601, "Alice", 36000001L, "1").get();
        ConfServer.memberEnter(36000001L, 1602, "Bob");
        ConfServer.memberEnter(36000001L, 1603, "Carol");
        // the first two cameras open by themselves
        AppTest.await(() -> videos(room).getViewsSize() == 2 && Holder.getInstance().getClientListSize() == 3);
        View list = Room.memberList(room);
        Room.choose(Room.tapRow(list, "Carol"), room.getString(R.string.open_video));
        assertEquals(3, videos(room).getViewsSize());
        assertEquals(Arrays.asList("1602:Camera", "1603:Camera"), ConfServer.receiving());

        // the own camera is the large view, the others are tiles on the right
        RenderViewWrapper own = tile(room, "1601:Camera");
        RenderViewWrapper carol = tile(room, "1603:Camera");
        assertEquals(0, own.getPos());
        assertEquals(2, carol.getPos());
        assertTrue(!isTile(own) && isTile(carol));
        carol.getSuf().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0, carol.getPos());
        assertEquals(2, own.getPos());
        assertTrue(!isTile(carol) && isTile(own));

        Room.choose(Room.tapRow(list, "Carol"), room.getString(R.string.close_video));
        assertEquals(2, videos(room).getViewsSize());
        assertEquals(Collections.singletonList("1602:Camera"), ConfServer.receiving());
    }

    @Test
    public void chairSyncsAndBroadcastsVideos() {
        ConfServer.putConf(36000002L, "1", "888");
        KhbActivity room = Room.enter(1611, "Alice", 36000002L, "1").get();
        ConfServer.memberEnter(36000002L, 1612, "Bob");
        ConfServer.memberEnter(36000002L, 1613, "Carol");
        AppTest.await(() -> videos(room).getViewsSize() == 2 && Holder.getInstance().getClientListSize() == 3);
        Room.takeChair(room, "888");
        AppTest.await(() -> Holder.getInstance().selfIsChair());

        // in sync mode the chair's open videos are everyone's
        setVideoMode(room, R.string.presenter_sync, VideoModeEnum.SYNC);
        AppTest.await(() -> ConfServer.syncedVideos(36000002L).size() == 2);
        View list = Room.memberList(room);
        Room.choose(Room.tapRow(list, "Carol"), room.getString(R.string.open_video));
        assertEquals(Arrays.asList("1611:Camera", "1612:Camera", "1613:Camera"), ConfServer.syncedVideos(36000002L));
        Room.choose(Room.tapRow(list, "Carol"), room.getString(R.string.close_video));
        assertEquals(Arrays.asList("1611:Camera", "1612:Camera"), ConfServer.syncedVideos(36000002L));

        // in broadcast mode the chair picks the broadcast ones
        setVideoMode(room, R.string.accept_presenter_broadcast, VideoModeEnum.BROADCAST);
        Room.choose(Room.tapRow(list, "Bob"), room.getString(R.string.select_video_broadcast));
        assertTrue(Holder.getInstance().findVd(1612, "1612:Camera").isBroadCast());
        Room.choose(Room.tapRow(list, "Bob"), room.getString(R.string.close_this_broadcast));
        assertEquals(Collections.singletonList("1611:Camera"), ConfServer.syncedVideos(36000002L));
    }

    @Test
    public void othersFollowTheChairsSync() {
        ConfServer.putConf(36000003L, "1", "888");
        KhbActivity room = Room.enter(1621, "Alice", 36000003L, "1").get();
        ConfServer.memberEnter(36000003L, 1622, "Bob");
        ConfServer.memberEnter(36000003L, 1623, "Carol");
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 3);
        Room.takeChair(room, "888");
        AppTest.await(() -> Holder.getInstance().selfIsChair());
        setVideoMode(room, R.string.presenter_sync, VideoModeEnum.SYNC);
        Room.choose(Room.tapRow(Room.memberList(room), "Bob"), room.getString(R.string.enable_to_presenter));
        AppTest.await(() -> Holder.getInstance().isChair(1622));

        ConfServer.memberSyncVideo(36000003L, "<xml><video DstDeviceID='1623:Camera' DstUserID='1623' Full='0'"
                + " PageId='0' IsSyncing='1' Pos='1'/></xml>");
        AppTest.await(() -> tile(room, "1623:Camera") != null);
        assertTrue(ConfServer.receiving().contains("1623:Camera"));
    }

    @Test
    public void videoMixerJoinsAsAMemberAndItsVideoComesThroughTheMixer() {
        KhbActivity room = Room.enter(1631, "Alice", 36000004L, "1").get();
        ConfServer.memberEnter(36000004L, 1632, "Bob");
        AppTest.await(() -> videos(room).getViewsSize() == 2);
        ConfServer.createMixer(36000004L, 1632, "合成画面");
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 3);
        View list = Room.memberList(room);
        Room.choose(Room.tapRow(list, "合成画面"), room.getString(R.string.open_video));
        assertEquals(3, videos(room).getViewsSize());
        List<String> receiving = ConfServer.receiving();
        assertTrue(receiving.get(1).endsWith(":Mixer"));
        assertEquals(2, Holder.getInstance().getClient(Long.parseLong(receiving.get(1).split(":")[0])).getUeType());

        ConfServer.destroyMixer(36000004L, 1632);
        AppTest.await(() -> Holder.getInstance().getClientListSize() == 2);
        assertEquals(2, videos(room).getViewsSize());
        assertEquals(Collections.singletonList("1632:Camera"), ConfServer.receiving());
        assertNotNull(Room.withText(Room.laidOut(list), "Bob"));
        assertEquals(null, Room.withText(Room.laidOut(list), "合成画面"));
    }

    @Test
    public void cameraSwitchesAndIsDisabled() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        KhbActivity room = Room.enter(1641, "Alice", 36000005L, "1").get();
        boolean front = LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam;
        room.findViewById(R.id.id_switch_camera).performClick();
        assertEquals(!front, LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam);

        View camera = room.findViewById(R.id.id_enable_camera);
        camera.performClick();
        assertEquals(0, videos(room).getViewsSize());
        assertNotNull(Room.withText(camera, room.getString(R.string.enable_video)));
        assertTrue(ConfServer.cameraOff());
        camera.performClick();
        assertNotNull(Room.withText(camera, room.getString(R.string.disable_video)));
        assertEquals(false, ConfServer.cameraOff());
    }

    @Test
    public void oneCameraIsNotSwitched() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        KhbActivity room = Room.enter(1651, "Alice", 36000006L, "1").get();
        boolean front = LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam;
        room.findViewById(R.id.id_switch_camera).performClick();
        assertEquals(room.getString(R.string.cant_switch_camera), ShadowToast.getTextOfLatestToast());
        assertEquals(front, LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam);
    }
}
