package com.ralnoren.khb.ui.contact.amap;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.contact.ContactScreens;
import com.ralnoren.khb.ui.contact.user.CompanyUserListFragment;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private ActivityController<MainActivity> main;
    private ActivityController<MapActivity> map;

    @After
    public void cleanUp() {
        if (map != null) {
            map.pause().stop().destroy();
        }
        Screens.cleanUp(main);
    }

    @Test
    public void mapShowsOwnPositionAndItsCardJoinsOwnConference() throws InterruptedException {
        main = ConfScreens.home("13800000681", "Mia");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ContactScreens.contactsTab(main);
        // The header of the company list opens the map.
        ContactScreens.row(ContactScreens.page(CompanyUserListFragment.class, 4, "Mia|"), 0).performClick();
        map = ContactScreens.open(MapActivity.class);
        AMap amap = ((MapView) map.get().findViewById(R.id.map)).getMap();

        // AMap's own location service asks AMap's servers (unreachable here, so it reports an error
        // position, 0,0) from its thread on Robolectric's clock, so the clock is run on.
        for (int i = 0; i < 150 && amap.getMapScreenMarkers().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<Marker> markers = amap.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("userSelf", markers.get(0).getTitle());
        assertEquals(amap.getMyLocation().getLatitude(), markers.get(0).getPosition().latitude, 1e-9);

        // A tap on the marker shows its card (AMap's marker icons are jar assets Robolectric lacks, so
        // nothing can be tapped: the card is shown as the tap listener shows it): the user's own
        // room, and the button that enters it.
        markers.get(0).showInfoWindow();
        AppTest.await(() -> map.get().findViewById(R.id.btn_join_conf) != null);
        String selfConf = SpUtils.getUserInfo(map.get()).getSelf_conf();
        assertEquals("Mia", ((TextView) map.get().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(selfConf, ((TextView) map.get().findViewById(R.id.tv_gid)).getText().toString());
        map.get().findViewById(R.id.btn_join_conf).performClick();
        ConfScreens.entersRoom(Long.parseLong(selfConf));
    }

    @Test
    public void mapAsksForLocationFirstAndOpensOnlyOnceAllowed() {
        AppTest.signIn("13800000685", "secret1", "Max");
        main = ContactScreens.contactsTab();
        ContactScreens.row(ContactScreens.page(CompanyUserListFragment.class, 4, "Max|"), 0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(main.get().getString(R.string.need_get_map_permission), ShadowToast.getTextOfLatestToast());
        int[] granted = new int[asked.requestedPermissions.length];
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ContactScreens.started(MapActivity.class);
    }
}
