package com.evtatro.activiy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtatro.adapter.MeetListItemAdapter;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PadActivityArrangeMeetTest {

    private static ConfBean find(String token, String name) {
        for (ConfBean bean : PadTests.confs(token)) {
            if (name.equals(bean.getName())) {
                return bean;
            }
        }
        return null;
    }

    private static void click(PadActivityArrangeMeet activity, int id) {
        activity.findViewById(id).performClick();
        PadTests.idle();
    }

    @Test
    public void arrangeBooksAWeeklyLockedMeetingForTomorrow() {
        AppTest.signIn("13900000030", "padpass", "Planner");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(PadActivityHome.class).setup();
        PadActivityArrangeMeet activity = Robolectric.buildActivity(PadActivityArrangeMeet.class).setup().get();
        assertEquals("Planner的会议", ((EditText) activity.findViewById(R.id.et_pad_conf_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_pad_conf_name)).setText("平板周会");
        ((EditText) activity.findViewById(R.id.et_pad_normal_password)).setText("5678");
        click(activity, R.id.rg);
        click(activity, R.id.iv_receive);
        assertEquals(activity.getString(R.string.every_week), ((TextView) activity.findViewById(R.id.tv_pad_repeat)).getText().toString());
        click(activity, R.id.isOpenMic);
        click(activity, R.id.face_viewPager);
        click(activity, R.id.flag_3);
        click(activity, R.id.rl_find);

        PadTests.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.create_conf_success), ShadowToast.getTextOfLatestToast());
        ConfBean conf = find(token, "平板周会");
        assertEquals(2, conf.getRepeat());
        assertEquals("5678", conf.getNormal_password());
        assertEquals("0", conf.getMember_video());
        assertEquals("1", conf.getUser_only());
        assertEquals(1.5, TextUtils.compareTime(conf.getStart_time(), conf.getStop_time()), 0.001);
    }

    @Test
    public void editFromTheListFillsTheFormAndRenamesThatMeeting() {
        AppTest.signIn("13900000031", "padpass", "Editor");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        String cid = PadTests.createConf(token, "旧名称", 1, 0, 0);
        Robolectric.buildActivity(PadActivityHome.class).setup();
        PadMeetListActivity list = Robolectric.buildActivity(PadMeetListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRoomLockSwitch);
        PadTests.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        PadTests.idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_login_code).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_item_hylx).getVisibility());
        list.findViewById(R.id.rl_login_code).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(cid, ((ConfBean) edit.getParcelableExtra("meet")).getCid());

        PadActivityArrangeMeet activity = Robolectric.buildActivity(PadActivityArrangeMeet.class, edit).setup().get();
        EditText name = activity.findViewById(R.id.et_pad_conf_name);
        PadTests.await(() -> "旧名称".equals(name.getText().toString()));
        assertEquals("1234", ((EditText) activity.findViewById(R.id.et_pad_normal_password)).getText().toString());
        assertEquals("1小时", ((TextView) activity.findViewById(R.id.tv_pad_duration)).getText().toString());

        name.setText("新名称");
        click(activity, R.id.rl_find);
        PadTests.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertEquals(cid, find(token, "新名称").getCid());
        assertEquals(1, PadTests.confs(token).size());

        list.findViewById(R.id.rl_item_hylx).performClick();
        Screens.clickInLatestDialog(list.getString(R.string.delete_conf));
        PadTests.await(() -> list.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PadTests.confs(token).isEmpty());
    }
}
