package com.ralnoren.khb.ui.conf.conf;

import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.conf.ConfScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SupportCenterActivityTest {

    @After
    public void tearDown() {
        ConfScreens.signOut();
    }

    @Test
    public void joinsTheSupportMeetingAndSharesIt() {
        ConfScreens.signedIn("13900000571", "Max");
        SupportCenterActivity support = Robolectric.buildActivity(SupportCenterActivity.class).setup().get();

        ConfScreens.tap(support.findViewById(R.id.btn_add_user));
        ConfScreens.entersRoom(97135354231L);

        ConfScreens.tap(support.findViewById(R.id.btn_delete_conf));
        ConfScreens.clickInDialog(support.getString(R.string.copy_to_copy));
        String shared = ConfScreens.clipboard();
        assertTrue(shared, shared.contains("97135354231") && shared.contains("1234"));
    }
}
