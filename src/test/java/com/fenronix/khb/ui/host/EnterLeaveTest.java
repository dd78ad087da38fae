package com.fenronix.khb.ui.host;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.conf.conf.ConfListDetailsActivity;
import com.ralnoren.khb.ui.login.JoinConfActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnterLeaveTest {

    @After
    public void closeRooms() {
        Room.closeAll();
    }

    @Test
    public void joinScreenOpensRoomAndBackLeavesIt() {
        ActivityController<KhbActivity> room = Room.enter(1101, "Alice", 31000001L, "1234");
        KhbActivity activity = room.get();
        assertEquals("310 000 01", ((TextView) activity.findViewById(R.id.id_title)).getText().toString());
        // the own camera is the one tile
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.video_container)).getChildCount());
        assertEquals("1101:Camera", Holder.getInstance().getHasOpenVdList().get(0).getVdId());
        assertEquals(Collections.singletonList(1101L), ConfServer.members(31000001L));

        activity.onBackPressed();
        Room.click(ShadowDialog.getLatestDialog(), activity.getString(android.R.string.ok));
        AppTest.await(activity::isFinishing);
        room.destroy();
        assertTrue(ConfServer.members(31000001L).isEmpty());
    }

    @Test
    public void detailsOpenRoomWithTypedPasswordAndExitAsksFirst() {
        ConfServer.putConf(31000002L, "5678", "");
        Room.signIn(1102, "Alice");
        ConfBean bean = new ConfBean();
        bean.setCid("31000002");
        bean.setName("周会");
        bean.setNormal_password("5678");
        bean.setStart_time("2024-05-01 09:00:00");
        bean.setStop_time("2024-05-01 10:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfListDetailsActivity.class).putExtra("ConfBean", bean);
        ConfListDetailsActivity details = Robolectric.buildActivity(ConfListDetailsActivity.class, intent).setup().get();
        details.findViewById(com.ralnoren.khb.R.id.btn_start_conf).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Room.find(prompt.getWindow().getDecorView(), EditText.class)).setText("5678");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ActivityController<KhbActivity> room = Room.opened();
        KhbActivity activity = room.get();
        assertEquals(31000002L, Holder.getInstance().getConf().getId());

        activity.findViewById(R.id.id_end).performClick();
        Room.click(ShadowDialog.getLatestDialog(), activity.getString(android.R.string.cancel));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.id_end).performClick();
        Room.click(ShadowDialog.getLatestDialog(), activity.getString(android.R.string.ok));
        AppTest.await(activity::isFinishing);
        room.destroy();
        assertTrue(ConfServer.members(31000002L).isEmpty());
    }

    @Test
    public void refusedEntryShowsTheEnginesError() {
        ConfServer.putConf(31000003L, "1111", "");
        JoinConfActivity join = Room.signIn(1103, "Alice");
        refused(join, "31000003", "2222");
        assertTrue(ConfServer.members(31000003L).isEmpty());
    }

    @Test
    public void personalRoomTakesOnlyItsOwnPassword() {
        AppTest.signIn("13900001104", "pw", "Owner");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        ConfBean own = ApiManager.getApiService().getSelfConfInfo(token).toBlocking().first();
        JoinConfActivity join = Room.signIn(1104, "Alice");
        refused(join, own.getCid(), own.getNormal_password() + "0");
        // the owner sets a new password: the old one no longer enters, the new one does
        ApiManager.getApiService().editSelfConfInfo(token, null, "2468", null, null, null, null, null, null, null, 0).toBlocking().first();
        refused(join, own.getCid(), own.getNormal_password());
        ((EditText) join.findViewById(com.ralnoren.khb.R.id.et_input_password)).setText("2468");
        join.findViewById(com.ralnoren.khb.R.id.btn_join_conf).performClick();
        Room.opened();
        assertEquals(Long.parseLong(own.getCid()), Holder.getInstance().getConf().getId());
    }

    /** Joins by id and password from the join screen; the engine refuses the password. */
    private static void refused(JoinConfActivity join, String confId, String password) {
        ShadowToast.reset();
        ((EditText) join.findViewById(com.ralnoren.khb.R.id.et_input_content)).setText(confId);
        ((EditText) join.findViewById(com.ralnoren.khb.R.id.et_input_password)).setText(password);
        join.findViewById(com.ralnoren.khb.R.id.btn_join_conf).performClick();
        AppTest.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(join.getString(com.ralnoren.khb.R.string.error_code) + 535
                + join.getString(com.ralnoren.khb.R.string.error_msg) + "入会密码错误", ShadowToast.getTextOfLatestToast());
    }
}
