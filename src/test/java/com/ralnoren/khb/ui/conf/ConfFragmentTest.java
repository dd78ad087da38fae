package com.ralnoren.khb.ui.conf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.conf.conf.ConfListFragment;
import com.ralnoren.khb.ui.conf.live.ConfLiveFragment;
import com.ralnoren.khb.ui.contact.common.LocalContactListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfFragmentTest {

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        ConfScreens.signOut();
    }

    @Test
    public void meetingsAndLivePagesAndShareSheet() {
        main = ConfScreens.home("13900000591", "Sam");
        MainActivity home = main.get();
        View tab = ConfFragment.getInstance().getView();
        TabLayout tabs = tab.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(home.getString(R.string.conf_), tabs.getTabAt(0).getText().toString());
        assertEquals(home.getString(R.string.live_), tabs.getTabAt(1).getText().toString());
        ViewPager pager = tab.findViewById(R.id.vp_content);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof ConfListFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ConfLiveFragment);
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());

        // the share sheet's own entry sends the invitation by SMS through the local contacts
        ConfScreens.tap(tab.findViewById(R.id.fl_share));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sms = ConfScreens.started(home, LocalContactListActivity.class);
        assertEquals("sms", sms.getStringExtra("flag"));
        assertEquals("Sam" + home.getString(R.string.invite_load_khb) + "https://www.meetapp.example", sms.getStringExtra("sms"));
    }
}
