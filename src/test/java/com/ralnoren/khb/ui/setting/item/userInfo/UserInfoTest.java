package com.ralnoren.khb.ui.setting.item.userInfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.setting.item.AccountInfoActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    /** The personal details screen, opened from the settings tab's header. */
    private UserInfoDetailsActivity details() {
        main = Screens.settingsTab();
        main.get().findViewById(R.id.ll_header).performClick();
        return Screens.next(main.get(), UserInfoDetailsActivity.class);
    }

    /** The profile as the backend now holds it. */
    private UserInfoBean profile() {
        return ApiManager.getApiService().getUserInfo(SpUtils.getToken(app)).toBlocking().first();
    }

    private String login(String mobile, String password) {
        return ApiManager.getApiService().login(1, "", mobile, password).toBlocking().first().getStatus();
    }

    @Test
    public void cameraPhotoIsUploadedThroughTheFileProviderAsTheNewAvatar() throws Exception {
        AppTest.signIn("13800000731", "secret1", "Face");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UserInfoDetailsActivity details = details();
        details.findViewById(R.id.ll_header_user_info).performClick();
        Screens.clickInLatestDialog(details.getString(R.string.photograph));

        Intent camera = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.ralnoren.khb.fileprovider", output.getAuthority());
        // The camera app writes its picture through the URI it was handed.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // (Left open: closing a ParcelFileDescriptor needs java.io opened to reflection on this JDK.)
        OutputStream out = app.getContentResolver().openOutputStream(output);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.flush();
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK, null);

        AppTest.await(() -> !"default.png".equals(SpUtils.getUserInfo(app).getFace()));
        String face = SpUtils.getUserInfo(app).getFace();
        assertEquals(face, profile().getFace());
        try (InputStream in = new URL(PictrueUtils.getImageUrl(face)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void newNicknameIsWhatTheBackendThenHolds() {
        AppTest.signIn("13800000732", "secret1", "Old Name");
        UserInfoDetailsActivity details = details();
        details.findViewById(R.id.ll_name_user_info).performClick();
        UserInfoNameActivity name = Screens.next(details, UserInfoNameActivity.class);
        EditText field = name.findViewById(R.id.et_name);
        assertEquals("Old Name", field.getText().toString());

        field.setText("  ");
        Screens.clickHeaderRight(name);
        assertEquals(name.getString(R.string.name_not_null), ShadowToast.getTextOfLatestToast());
        field.setText("New Name");
        Screens.clickHeaderRight(name);
        AppTest.await(name::isFinishing);
        assertEquals("New Name", profile().getNickname());
        main.pause().resume();
        assertEquals("New Name", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void departmentNameIsSavedAndAccountInfoShowsTheProfile() {
        AppTest.signIn("13800000733", "secret1", "Dept");
        UserInfoDetailsActivity details = details();
        details.findViewById(R.id.ll_company_name).performClick();
        UserInfoCompanyNameActivity company = Screens.next(details, UserInfoCompanyNameActivity.class);
        // The current name is only a hint, so an untouched field is refused.
        Screens.clickHeaderRight(company);
        assertEquals(company.getString(R.string.department_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.et_name)).setText("Sales");
        Screens.clickHeaderRight(company);
        AppTest.await(company::isFinishing);
        assertEquals("Sales", profile().getCompany_name());

        main.get().findViewById(R.id.ni_account_info).performClick();
        AccountInfoActivity info = Screens.next(main.get(), AccountInfoActivity.class);
        assertNotNull(Screens.withText(info.findViewById(R.id.ni_name), "Dept"));
        assertNotNull(Screens.withText(info.findViewById(R.id.ni_role), "owner"));
        assertNotNull(Screens.withText(info.findViewById(R.id.ni_type), info.getString(R.string.normal_user)));
        info.findViewById(R.id.ni_name).performClick();
        Screens.next(info, UserInfoNameActivity.class);
    }

    @Test
    public void passwordChangeNeedsTheRightOldPasswordAndTwoEqualNewOnes() {
        AppTest.signIn("13800000734", "secret1", "Pwd");
        UserInfoDetailsActivity details = details();
        details.findViewById(R.id.ll_password_user_info).performClick();
        ChangePasswordActivity change = Screens.next(details, ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.et_old);
        EditText fresh = change.findViewById(R.id.et_new);
        EditText again = change.findViewById(R.id.et_new2);

        old.setText("secret1");
        fresh.setText("secret2");
        again.setText("secret3");
        Screens.clickHeaderRight(change);
        assertEquals(change.getString(R.string.double_password_not_same), ShadowToast.getTextOfLatestToast());
        old.setText("wrong1");
        again.setText("secret2");
        Screens.clickHeaderRight(change);
        AppTest.await(() -> change.getString(R.string.password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ERROR_WRONG_PASSWORD", login("13800000734", "secret2"));
        old.setText("secret1");
        Screens.clickHeaderRight(change);
        AppTest.await(change::isFinishing);
        assertEquals(change.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals("ok", login("13800000734", "secret2"));
        assertEquals("ERROR_WRONG_PASSWORD", login("13800000734", "secret1"));
    }

    @Test
    public void logoutEndsTheSessionThenTheEngineLoginThenShowsTheLoginScreen() {
        AppTest.signIn("13800000735", "secret1", "Bye");
        String token = SpUtils.getToken(app);
        UserInfoDetailsActivity details = details();
        // The main screen signs in to the conference server.
        AppTest.await(KhbAgentManager.getInstance()::isLoginServer);
        details.findViewById(R.id.btn_finish).performClick();
        Screens.clickInLatestDialog(details.getString(R.string.logout_));

        Screens.next(details, LoginActivity.class);
        assertFalse(KhbAgentManager.getInstance().isLoginServer());
        assertEquals("", SpUtils.getToken(app));
        AppTest.await(() -> details.getString(R.string.logout_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ERROR_INVALID_TOKEN",
                ApiManager.getApiService().getUserInfo(token).toBlocking().first().getStatus());
    }
}
