package com.ralnoren.khb.ui.login.register;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.login.GuideActivity;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTest.backend();
        // A new process starts the resend count at 60, so the code screen sends a code when it opens.
        CommonData.timeNum = 60;
    }

    @Test
    public void signUpWithTheSmsCodeLogsInAndWrongCodeIsRefused() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_register).performClick();
        RegisterSecondActivity second = codeScreen(shadowOf(guide).getNextStartedActivity(), "13900000002");

        type(second, R.id.et_num, backend.smsCode("13900000002") + "9");
        second.findViewById(R.id.btn_next).performClick();
        AppTest.await(() -> text(second, R.id.tv_notify).equals(second.getString(R.string.code_err_send_again)));
        assertNull(shadowOf(second).getNextStartedActivity());

        RegisterThirdActivity third = passwordScreen(second, "13900000002");
        finish(third, "pass123");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("13900000002", SpUtils.getUserInfo(app).getMobile());
        assertFalse(SpUtils.getToken(app).isEmpty());
    }

    @Test
    public void forgottenPasswordIsRecoveredThenLogsInWithTheNewOne() {
        String uid = backend.addUser("13900000003", "oldpass1", "Eve");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        RegisterSecondActivity second = codeScreen(shadowOf(login).getNextStartedActivity(), "13900000003");
        assertEquals(2, CommonData.registerForgetFlag);

        finish(passwordScreen(second, "13900000003"), "newpass2");
        assertEquals(uid, SpUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUid());
    }

    @Test
    public void stepsRefuseBadPhonesAndPasswords() {
        backend.addUser("13900000004", "secret1", "Ann");
        RegisterFristActivity register = first(new Intent().putExtra("FLAG", "register"));
        assertToast(register, "1390000", R.string.please_input_11_phone);
        assertToast(register, "13900000004", R.string.account_registered);
        RegisterFristActivity forget = first(new Intent().putExtra("FLAG", "forget"));
        assertToast(forget, "13900000005", R.string.not_register_please_register_to_change_password);
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(shadowOf(forget).getNextStartedActivity());

        RegisterThirdActivity third = Robolectric.buildActivity(RegisterThirdActivity.class).setup().get();
        String[] once = {"abcdef", "abc12", "abcdefghij123456789"}, again = {"abcdeg", "abc12", "abcdefghij123456789"};
        int[] refusal = {R.string.double_password_not_be_same, R.string.password_must_max_18_min_6, R.string.password_must_max_18_min_6};
        for (int i = 0; i < once.length; i++) {
            type(third, R.id.et_password_1, once[i]);
            type(third, R.id.et_password_2, again[i]);
            third.findViewById(R.id.btn_finish).performClick();
            assertEquals(third.getString(refusal[i]), ShadowToast.getTextOfLatestToast());
            // ButterKnife takes one click a frame.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeCanBeSentAgainAfterSixtySeconds() {
        RegisterSecondActivity second = codeScreen(new Intent().putExtra("FLAG", "register"), "13900000006");
        String code = backend.smsCode("13900000006");
        TextView resend = second.findViewById(R.id.tv_num);
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isClickable());
        assertEquals(second.getString(R.string.send_code), resend.getText().toString());

        resend.performClick();
        assertFalse(resend.isClickable());
        AppTest.await(() -> !code.equals(backend.smsCode("13900000006")));
    }

    /** Step 1 with the given intent, then the phone, then step 2 once it has sent the SMS code. */
    private RegisterSecondActivity codeScreen(Intent intent, String mobile) {
        RegisterFristActivity first = first(intent);
        type(first, R.id.et_phone, mobile);
        first.findViewById(R.id.btn_next).performClick();
        RegisterSecondActivity second = Robolectric.buildActivity(RegisterSecondActivity.class, next(first)).setup().get();
        AppTest.await(() -> text(second, R.id.tv_notify).equals(second.getString(R.string.already_send_code)));
        return second;
    }

    /** The right SMS code on step 2 opens step 3. */
    private RegisterThirdActivity passwordScreen(RegisterSecondActivity second, String mobile) {
        type(second, R.id.et_num, backend.smsCode(mobile));
        second.findViewById(R.id.btn_next).performClick();
        return Robolectric.buildActivity(RegisterThirdActivity.class, next(second)).setup().get();
    }

    /** The password twice on step 3: the account is registered or recovered, logged in, and the main screen opens. */
    private static void finish(RegisterThirdActivity third, String password) {
        type(third, R.id.et_password_1, password);
        type(third, R.id.et_password_2, password);
        third.findViewById(R.id.btn_finish).performClick();
        assertEquals(MainActivity.class.getName(), next(third).getComponent().getClassName());
    }

    private static RegisterFristActivity first(Intent intent) {
        return Robolectric.buildActivity(RegisterFristActivity.class, intent).setup().get();
    }

    private static void assertToast(RegisterFristActivity first, String phone, int text) {
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ShadowToast.shownToastCount();
        type(first, R.id.et_phone, phone);
        first.findViewById(R.id.btn_next).performClick();
        AppTest.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(first.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private static Intent next(Activity activity) {
        AppTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
