package com.evtatro.activiy;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.TextView;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.khb.Holder;
import com.fenronix.khb.Room;
import com.ralnoren.khb.R;
import com.ralnoren.khb.utils.KhbAgentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class PadJoinMeetInputTest {

    /** Ends the engine session the test started, as a new process would have none. */
    @After
    public void cleanUp() {
        Room.closeAll();
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            PadTests.idle();
        }
    }

    @Test
    public void keypadNumberJoinsThatMeeting() {
        PadTests.signIn("13900000040", "Keys");
        Robolectric.buildActivity(PadActivityHome.class).setup();
        // 540p at 250K chosen in the meeting settings; a camera, so the room sets up its encoder.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        press(Robolectric.buildActivity(PadActivitySet.class).setup().get(), R.id.mUserName, R.id.mMSSelectSelfLanguage, R.id.mMSOtherSrcLayout);
        PadJoinMeetInput activity = Robolectric.buildActivity(PadJoinMeetInput.class).setup().get();
        TextView number = activity.findViewById(R.id.search_go_btn);
        // Every key has layout params of its own.
        assertNotSame(activity.findViewById(R.id.rightArrow).getLayoutParams(), activity.findViewById(R.id.right_user_icon_view).getLayoutParams());
        assertNotSame(activity.findViewById(R.id.right_name).getLayoutParams(), activity.findViewById(R.id.rl_record2).getLayoutParams());
        assertNotSame(activity.findViewById(R.id.rlContent).getLayoutParams(), activity.findViewById(R.id.rl_find).getLayoutParams());

        press(activity, R.id.remark, R.id.remote_fanzhuan, R.id.rg, R.id.rg_choose_county);
        assertEquals("123-4", number.getText().toString());
        press(activity, R.id.rl_record2);
        assertEquals("123", number.getText().toString());
        press(activity, R.id.rl_find, R.id.rl_start_time);
        assertEquals(activity.getString(R.string.cant_vaild_conf_number), ShadowToast.getTextOfLatestToast());

        press(activity, R.id.rightArrow, R.id.rightArrow, R.id.rightArrow, R.id.remark, R.id.remote_fanzhuan, R.id.rg,
                R.id.rg_choose_county, R.id.rightArrow);
        assertEquals("555-123-45", number.getText().toString());
        // Home signed the agent in to the conference server, so the first join enters.
        PadTests.await(KhbAgentManager.getInstance()::isLoginServer);
        press(activity, R.id.rl_start_time);
        Room.opened();
        assertEquals(55512345L, Holder.getInstance().getConf().getId());
        LocaSurfaceView.VideoConfig config = LocaSurfaceView.getInstance().getVideoConfig();
        assertEquals(960, config.videoWidth);
        assertEquals(544, config.videoHeight);
        assertEquals(250000, config.videoBitRate);
    }
}
