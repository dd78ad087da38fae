package com.ralnoren.khb;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.ui.login.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start command: the host's part is played by Robolectric, which builds the Application named
 * in the manifest; the backend runs on loopback with the server setting pointed at it; then the
 * launcher activity opens and what it shows is written to ${build.dir}/guide.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherShowsTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Application restored the saved server, none yet on a new install: the default one.
        assertEquals("http://video.meeting.example:80", CommonData.mainUrl);
        int port = AppTest.backend().port();
        assertEquals("http://127.0.0.1:" + port, CommonData.mainUrl);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(activity instanceof GuideActivity);

        ViewPager pager = activity.findViewById(R.id.vp_guide);
        LinearLayout dots = activity.findViewById(R.id.ll_guide_point);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("build.dir", "target"), "guide.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The guide as it shows: " + png.getAbsolutePath());
    }
}
