package com.ralnoren.khb.ui.setting.item.plan;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.Screens;
import com.ralnoren.khb.widget.TimeOrOptionSelector.lib.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SettingPlanActivityTest {

    private ActivityController<MainActivity> main;

    @After
    public void cleanUp() {
        Screens.cleanUp(main);
    }

    @Test
    public void plansShowAsCardsCountsArePickedAndPayOpensTheOrder() {
        AppTest.signIn("13800000771", "secret1", "Planner");
        main = Screens.settingsTab();
        main.get().findViewById(R.id.ni_plan).performClick();
        SettingPlanActivity plans = Screens.next(main.get(), SettingPlanActivity.class);
        ViewPager pager = plans.findViewById(R.id.view_pager);
        AppTest.await(() -> pager.getAdapter().getCount() == 3);
        // With three plans the middle one is in front.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(Screens.withText(pager, "专业版(月付)"));
        assertNotNull(Screens.withText(pager, "2999"));

        plans.findViewById(R.id.ll_btn_2).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class).setCurrentItem(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("300 >", ((TextView) plans.findViewById(R.id.tv_number_2)).getText().toString());

        Screens.tap(plans.findViewById(R.id.btn_pay));
        Screens.next(plans, PlanOrderDetailActivity.class);
    }
}
