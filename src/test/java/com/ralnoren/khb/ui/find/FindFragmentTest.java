package com.ralnoren.khb.ui.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.CommonWebActivity;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    private ActivityController<MainActivity> main;

    /** The tabs are app-wide singletons, so the screen that holds them is closed after each test. */
    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void findTabShowsCarouselGridAndOpensTappedPage() {
        AppTest.signIn("13800000701", "secret1", "Finder");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((BottomNavigationBar) activity.findViewById(R.id.bnv_main)).selectTab(2);
        // The banner header plus the four pictures of the DiscoverList carousel.
        AppTest.await(() -> activity.findViewById(R.id.recycle_list) != null
                && ((RecyclerView) activity.findViewById(R.id.recycle_list)).getAdapter().getItemCount() == 5);
        RecyclerView grid = activity.findViewById(R.id.recycle_list);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 1600);

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(Screens.started(CommonWebActivity.class));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("DiscoverList 2", next.getStringExtra("header"));
        assertTrue(next.getStringExtra("url").endsWith("/customer/img/discoverlist_2.png"));
    }
}
