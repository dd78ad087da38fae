package com.evtatro.activiy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtatro.adapter.MeetListItemAdapter;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.conf.conf.edit.normal.EditNormalConfActivityTest;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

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
    public void editFromTheListKeepsWhatWasNotChangedAndSavesANewStart() {
        AppTest.signIn("13900000031", "padpass", "Editor");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        // booked monthly for 2 h 15 min, video off, lock on
        String cid = ApiManager.getInstance().createConfInfo(token, "旧名称", "2030-01-02 10:00:00", "2030-01-02 12:15:00", "2468", "9753",
                "1", "0", "1", "1", "0", "0", "", "", "", "", 4, "").toBlocking().first().getCid();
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
        assertEquals("2468", ((EditText) activity.findViewById(R.id.et_pad_normal_password)).getText().toString());
        assertEquals("2小时15分钟", ((TextView) activity.findViewById(R.id.tv_pad_duration)).getText().toString());
        assertEquals(activity.getString(R.string.every_month), ((TextView) activity.findViewById(R.id.tv_pad_repeat)).getText().toString());

        name.setText("新名称");
        ((EditText) activity.findViewById(R.id.et_pad_normal_password)).setText("1357");
        // a new start: next year, at 9
        click(activity, R.id.remark);
        EditNormalConfActivityTest.wheels().get(0).setCurrentItem(1);
        EditNormalConfActivityTest.wheels().get(3).setCurrentItem(9);
        ConfScreens.clickInDialog(activity.getString(R.string.certain_));
        click(activity, R.id.rl_find);
        PadTests.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        ConfBean saved = find(token, "新名称");
        assertEquals(cid, saved.getCid());
        assertEquals(1, PadTests.confs(token).size());
        assertEquals("1357", saved.getNormal_password());
        assertEquals("9753", saved.getMain_password());
        assertEquals(4, saved.getRepeat());
        assertEquals("0", saved.getMember_video());
        assertEquals("1", saved.getUser_only());
        assertEquals(2.25, TextUtils.compareTime(saved.getStart_time(), saved.getStop_time()), 0.001);
        assertTrue(saved.getStart_time().startsWith(Calendar.getInstance().get(Calendar.YEAR) + 1 + "-"));
        assertEquals(" 09:", saved.getStart_time().substring(10, 14));

        list.findViewById(R.id.rl_item_hylx).performClick();
        Screens.clickInLatestDialog(list.getString(R.string.delete_conf));
        PadTests.await(() -> list.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PadTests.confs(token).isEmpty());
        assertEquals(View.GONE, list.findViewById(R.id.rl_login_code).getVisibility());
    }
}
