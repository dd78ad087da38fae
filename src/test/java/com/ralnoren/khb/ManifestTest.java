package com.ralnoren.khb;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.fenronix.khb.Room;
import com.fenronix.khb.ui.host.share.CloudDocListActivity;
import com.fenronix.khb.ui.host.share.DocListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every activity the manifest declares is a class of the build, and the two document pickers that
 * no job opens (their dialog twins are used in the room) open with their layout in a conference.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void declaredActivitiesExistAndThePickersOpen() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo("com.ralnoren.khb", PackageManager.GET_ACTIVITIES).activities;
        assertTrue(activities.length > 70);
        for (ActivityInfo info : activities) {
            assertTrue(info.name, Activity.class.isAssignableFrom(Class.forName(info.name)));
        }
        Room.enter(1301, "Ann", 38000001L, "");
        assertFalse(Robolectric.buildActivity(DocListActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(CloudDocListActivity.class).setup().get().isFinishing());
        Room.closeAll();
    }
}
