package com.ralnoren.khb.ui.setting.item.about;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        System.clearProperty("robolectric.bindRealServices");
        Screens.cleanUp(main);
    }

    private AboutActivity about() {
        main = Screens.settingsTab();
        main.get().findViewById(R.id.ni_about).performClick();
        return Screens.next(main.get(), AboutActivity.class);
    }

    @Test
    public void aboutShowsVersionAndOpensFeedbackSmsAndWebsite() {
        AppTest.signIn("13800000761", "secret1", "Reader");
        AboutActivity about = about();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.ll_send_call_back).performClick();
        Screens.next(about, AboutCallBackActivity.class);

        Screens.tap(about.findViewById(R.id.ll_recommend));
        Screens.clickInLatestDialog(about.getString(R.string.send_short_msg));
        Intent sms = Screens.nextStarted(Intent.ACTION_SENDTO);
        assertEquals(about.getString(R.string.long_text_7), sms.getStringExtra("sms_body"));
        Screens.tap(about.findViewById(R.id.ll_see_from));
        Intent site = Screens.nextStarted(Intent.ACTION_VIEW);
        assertEquals("http", site.getData().getScheme());
    }

    @Test
    public void updateCheckReadsUpdateIniThenDownloadsTheNewFileWithProgress() throws Exception {
        byte[] apk = new byte[300000];
        new Random(7).nextBytes(apk);
        AppTest.backend().release("khb-2.apk", 2, apk);
        AppTest.signIn("13800000762", "secret1", "Updater");
        AboutActivity about = about();
        about.findViewById(R.id.ll_check_version).performClick();
        // update.ini comes from the server the app is set to, and names a newer version.
        AppTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "最新版本apk名字：khb-2.apk\n最新版本apk版本号：2\n本地apk版本号：1") != null);

        System.setProperty("robolectric.bindRealServices", "true");
        Screens.clickInLatestDialog("确定");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AppTest.await(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        File file = new File(SpUtils.getApkUrl(app));
        assertEquals("khb-2.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
