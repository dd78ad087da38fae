package com.evtatro.activiy;

import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.Room;
import com.ralnoren.khb.R;
import com.ralnoren.khb.utils.KhbAgentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    private static void press(PadJoinMeetInput activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            PadTests.idle();
        }
    }

    @Test
    public void keypadNumberJoinsThatMeeting() {
        PadTests.signIn("13900000040", "Keys");
        Robolectric.buildActivity(PadActivityHome.class).setup();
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
        KhbAgentManager manager = KhbAgentManager.getInstance();
        if (!manager.isLoginServer()) {
            press(activity, R.id.rl_start_time);
            PadTests.await(manager::isLoginServer);
        }
        press(activity, R.id.rl_start_time);
        Room.opened();
        assertEquals(55512345L, Holder.getInstance().getConf().getId());
    }
}
