package com.ralnoren.khb.web;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.ui.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void cleanUp() {
        Screens.cleanUp(null);
    }

    @Test
    public void linkWithConferenceAndPasswordJoinsIt() {
        AppTest.signIn("13800000751", "secret1", "Linker");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.engineOnThisApp();
        ConfServer.putConf(81000075101L, "5678", "876543");

        // A tapped link: the system finds the screen through the manifest's filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("khb://join?cid=81000075101&cp=5678"));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(WebActivity.class.getName(), target.activityInfo.name);
        link.setComponent(new ComponentName(app, WebActivity.class));
        Robolectric.buildActivity(WebActivity.class, link).setup();

        AppTest.await(() -> Screens.started(KhbActivity.class));
        assertEquals(81000075101L, Holder.getInstance().getConf().getId());
    }
}
