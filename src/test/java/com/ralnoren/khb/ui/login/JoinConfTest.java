package com.ralnoren.khb.ui.login;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ImAgent;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.confid.ConfIdBean;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.widget.EditView.AutoDeleteEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering a conference from the guide without an account: by id, and the guest "room online".
 */
@RunWith(RobolectricTestRunner.class)
public class JoinConfTest {

    private Application app;
    private GuideActivity guide;
    private ActivityController<KhbActivity> room;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Each test has a new Application while the engine's singletons keep the first one's context
        // and the session of the test before: that one is ended, as a new process would.
        Holder.getInstance().setContext(app);
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            AppTest.await(() -> !ImAgent.getInstance().isConnect());
        }
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    /** The room is closed, so the next test's messages reach no stale screen. */
    @After
    public void close() {
        if (room != null) {
            room.destroy();
        }
    }

    @Test
    public void joinByIdEntersAndTheIdComesBackOnTheNextOpen() {
        guide.findViewById(R.id.btn_join_conf).performClick();
        JoinConfActivity join = Robolectric.buildActivity(JoinConfActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, join.findViewById(R.id.iv_old_id).getVisibility());
        ((AutoDeleteEditText) join.findViewById(R.id.edit_name)).getmEdit().setText("Ann");
        ((EditText) join.findViewById(R.id.et_input_content)).setText("55667788");
        // an id too long to be one leaves nothing to join
        ((EditText) join.findViewById(R.id.et_input_content)).setText("556677880000000000000");
        assertFalse(join.findViewById(R.id.btn_join_conf).isEnabled());
        ((EditText) join.findViewById(R.id.et_input_content)).setText("55667788");
        ((EditText) join.findViewById(R.id.et_input_password)).setText("4321");
        assertTrue(join.findViewById(R.id.btn_join_conf).isEnabled());
        join.findViewById(R.id.btn_join_conf).performClick();

        enteredRoom(55667788L, "Ann");
        JoinConfActivity again = Robolectric.buildActivity(JoinConfActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_old_id).getVisibility());
        assertNotNull(((ImageView) again.findViewById(R.id.iv_old_id)).getDrawable());
        again.findViewById(R.id.iv_old_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // ButterKnife takes one click a frame: the frame passes before the next test's click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55667788", ((EditText) again.findViewById(R.id.et_input_content)).getText().toString());

        // left, then joined again under another name
        KhbAgentManager.getInstance().getKhbAgent().exitConf();
        AppTest.await(room.get()::isFinishing);
        room.destroy();
        ((AutoDeleteEditText) again.findViewById(R.id.edit_name)).getmEdit().setText("Ben");
        ((EditText) again.findViewById(R.id.et_input_password)).setText("4321");
        again.findViewById(R.id.btn_join_conf).performClick();
        enteredRoom(55667788L, "Ben");
    }

    @Test
    public void guestRoomOnlineEntersTheFixedConference() {
        guide.findViewById(R.id.btn_room_on_line).performClick();
        enteredRoom(97135354231L, guide.getString(R.string.tourist));
    }

    /** The engine stand-in has the user in the conference, the room opens and the id is kept for the next join. */
    private void enteredRoom(long confId, String name) {
        AppTest.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && KhbActivity.class.getName().equals(next.getComponent().getClassName());
        });
        room = Robolectric.buildActivity(KhbActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(confId, Holder.getInstance().getConf().getId());
        assertEquals(name, Holder.getInstance().getSelf().getNickName());
        AppTest.await(() -> !DataSupport.where("userId = ? and confId = ?", "-1", String.valueOf(confId)).find(ConfIdBean.class).isEmpty());
    }
}
