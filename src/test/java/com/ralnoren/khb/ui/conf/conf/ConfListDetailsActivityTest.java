package com.ralnoren.khb.ui.conf.conf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.khb.utils.TextUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfListDetailsActivityTest {

    @After
    public void tearDown() {
        ConfScreens.signOut();
    }

    /** Opens the details as the list does, with the conference under "ConfBean". */
    static ConfListDetailsActivity details(ConfBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfListDetailsActivity.class);
        intent.putExtra("ConfBean", bean);
        return Robolectric.buildActivity(ConfListDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void startShareAndEdit() {
        ConfScreens.signedIn("13900000511", "Dave");
        ConfBean bean = ConfScreens.conf("Review", "");
        ConfListDetailsActivity details = details(bean);
        assertNotNull(ConfScreens.find(details.findViewById(R.id.ni_title), "Review"));
        assertNotNull(ConfScreens.find(details.findViewById(R.id.ni_id), TextUtils.addFlag(bean.getCid())));

        ConfScreens.tap(details.findViewById(R.id.btn_start_conf));
        ConfScreens.entersRoom(Long.parseLong(bean.getCid()));

        ConfScreens.tap(details.findViewById(R.id.btn_add_user));
        ConfScreens.clickInDialog(details.getString(R.string.copy_to_copy));
        assertTrue(ConfScreens.clipboard().contains(bean.getCid()));

        ConfScreens.click(details, details.getString(R.string.edit_));
        Intent edit = ConfScreens.started(details, EditNormalConfActivity.class);
        assertEquals("details", edit.getStringExtra("flag"));
        assertEquals(bean.getCid(), edit.getStringExtra("cid"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void conferenceWithPasswordAsksForIt() {
        ConfScreens.signedIn("13900000512", "Erin");
        ConfBean bean = ConfScreens.conf("Board", "5678");
        ConfListDetailsActivity details = details(bean);
        // a wrong password first: the conference server knows the backend's
        for (String typed : new String[]{"0000", "5678"}) {
            ConfScreens.tap(details.findViewById(R.id.btn_start_conf));
            AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(details.getString(R.string.please_input_password), org.robolectric.Shadows.shadowOf(ask).getTitle().toString());
            EditText password = ConfScreens.first(ask.getWindow().getDecorView(), EditText.class);
            password.setText(typed);
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTest.await(() -> typed.equals("5678") || String.valueOf(ShadowToast.getTextOfLatestToast()).contains("535"));
        }
        ConfScreens.entersRoom(Long.parseLong(bean.getCid()));
    }
}
