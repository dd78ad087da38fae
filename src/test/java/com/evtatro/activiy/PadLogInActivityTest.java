package com.evtatro.activiy;

import android.widget.EditText;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PadLogInActivityTest {

    @Test
    public void emptyFieldsAreRefusedThenLoginOpensHome() {
        String uid = AppTest.backend().addUser("13900000010", "padpass", "Pad");
        PadLogInActivity login = Robolectric.buildActivity(PadLogInActivity.class).setup().get();
        EditText account = login.findViewById(R.id.changing);
        EditText password = login.findViewById(R.id.chart_face_gv);

        account.setText("  ");
        login.findViewById(R.id.roomID).performClick();
        assertEquals(login.getString(R.string.account_not_null), ShadowToast.getTextOfLatestToast());
        account.setText("13900000010");
        login.findViewById(R.id.roomID).performClick();
        assertEquals(login.getString(R.string.password_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.getToken(login).isEmpty());

        password.setText("padpass");
        login.findViewById(R.id.roomID).performClick();
        AppTest.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PadActivityHome.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, SpUtils.getUserInfo(login).getUid());
        assertFalse(SpUtils.getToken(login).isEmpty());
        assertEquals("13900000010", SpUtils.getAccountNumber(login));
        assertEquals("", password.getText().toString());
        assertTrue(login.isFinishing());
    }
}
