package com.ralnoren.khb.ui.conf.conf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.khb.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfListFragmentTest {

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        ConfScreens.signOut();
    }

    /** The conferences the backend holds for the signed-in user. */
    static List<ConfBean> held(MainActivity activity) {
        return ApiManager.getApiService().getConfList(SpUtils.getToken(activity), "list", 0, 1024, 0).toBlocking().first().getList();
    }

    /** Opens the screen that was just started from the home screen or from one it opened. */
    private <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, ConfScreens.started(main.get(), type)).setup().get();
    }

    @Test
    public void headerActionsAndBanner() {
        main = ConfScreens.home("13900000502", "Cody");
        View page = ConfScreens.page(ConfListFragment.class);
        String selfConf = SpUtils.getUserInfo(main.get()).getSelf_conf();
        AppTest.await(() -> ConfScreens.find(page, TextUtils.addFlag(selfConf)) != null);

        // the banner pages are the home carousel's pictures
        ConvenientBanner<?> banner = ConfScreens.first(page, ConvenientBanner.class);
        AppTest.await(() -> ConfScreens.first(banner, ViewPager.class).getAdapter().getCount() == 2);

        ConfScreens.tap(page.findViewById(R.id.tv_send_join));
        ConfScreens.clickInDialog(main.get().getString(R.string.copy_to_copy));
        String shared = ConfScreens.clipboard();
        assertTrue(shared, shared.contains(selfConf) && shared.contains(SpUtils.getUserInfo(main.get()).getNormal_password()));

        ConfScreens.tap(page.findViewById(R.id.ll_support));
        ConfScreens.started(main.get(), SupportCenterActivity.class);

        ConfScreens.tap(page.findViewById(R.id.tv_edit));
        Intent edit = ConfScreens.started(main.get(), EditPrivateConfInfoActivity.class);
        assertEquals(selfConf, ((ConfBean) edit.getParcelableExtra("confBean")).getCid());

        ConfScreens.tap(page.findViewById(R.id.tv_start));
        ConfScreens.entersRoom(Long.parseLong(selfConf));
    }

    @Test
    public void createEditAndDeleteChangeBackendAndList() {
        main = ConfScreens.home("13900000501", "Carol");
        View page = ConfScreens.page(ConfListFragment.class);

        // create from the header
        ConfScreens.tap(page.findViewById(R.id.itv_create_conf));
        main.pause();
        EditNormalConfActivity create = open(EditNormalConfActivity.class);
        ((EditText) create.findViewById(R.id.et_input_content)).setText("Weekly");
        ((EditText) create.findViewById(R.id.et_main_password)).setText("2468");
        ConfScreens.click(create, create.getString(R.string.complete_));
        AppTest.await(create::isFinishing);
        assertEquals("Weekly", held(main.get()).get(0).getName());
        main.resume();
        AppTest.await(() -> ConfScreens.find(page, "Weekly") != null);

        // edit from the details screen
        ConfScreens.clickRow(page, "Weekly");
        main.pause();
        ConfListDetailsActivity details = open(ConfListDetailsActivity.class);
        ConfScreens.click(details, details.getString(R.string.edit_));
        EditNormalConfActivity edit = open(EditNormalConfActivity.class);
        EditText name = edit.findViewById(R.id.et_input_content);
        AppTest.await(() -> "Weekly".equals(name.getText().toString()));
        name.setText("Monthly");
        ConfScreens.click(edit, edit.getString(R.string.save_));
        AppTest.await(edit::isFinishing);
        assertEquals("Monthly", held(main.get()).get(0).getName());
        assertEquals("2468", held(main.get()).get(0).getMain_password());
        main.resume();
        AppTest.await(() -> ConfScreens.find(page, "Monthly") != null);
        assertNull(ConfScreens.find(page, "Weekly"));

        // delete from the details screen
        ConfScreens.clickRow(page, "Monthly");
        main.pause();
        ConfListDetailsActivity again = open(ConfListDetailsActivity.class);
        ConfScreens.tap(again.findViewById(R.id.btn_delete_conf));
        ConfScreens.clickInDialog(again.getString(R.string.delete_conf));
        AppTest.await(() -> held(main.get()).isEmpty());
        assertTrue(again.isFinishing());
        main.resume();
        AppTest.await(() -> ConfScreens.find(page, "Monthly") == null);
    }
}
