package com.ralnoren.khb.ui.conf.live;

import android.view.View;
import android.widget.EditText;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.live.LiveBean;
import com.ralnoren.khb.bean.live.LiveDetailsBean;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.ui.conf.conf.ConfListFragment;
import com.ralnoren.khb.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfLiveFragmentTest {

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        ConfScreens.signOut();
    }

    /** The live sessions the backend holds for the signed-in user. */
    static List<LiveBean> held() {
        return ApiManager.getApiService().getLiveList(SpUtils.getToken(RuntimeEnvironment.getApplication()), "list", 0, 1024, 0)
                .toBlocking().first().getList();
    }

    /** The first live's details as the backend holds them. */
    static LiveDetailsBean stored() {
        return ApiManager.getApiService().getLiveDetails(SpUtils.getToken(RuntimeEnvironment.getApplication()), held().get(0).getCid())
                .toBlocking().first();
    }

    /** Opens the screen that was just started from the home screen or from one it opened. */
    private <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, ConfScreens.started(main.get(), type)).setup().get();
    }

    @Test
    public void createEditAndDeleteChangeBackendAndList() {
        main = ConfScreens.home("13900000541", "Kim");
        View live = ConfScreens.page(ConfLiveFragment.class);

        // create from the meetings page header
        ConfScreens.tap(ConfScreens.page(ConfListFragment.class).findViewById(R.id.itv_new_live));
        main.pause().stop();
        NewLiveActivity create = open(NewLiveActivity.class);
        ((EditText) create.findViewById(R.id.et_input_content)).setText("Launch");
        ((EditText) create.findViewById(R.id.et_main_password)).setText("2468");
        ((ChooseNormalItemView) create.findViewById(R.id.cniv_public_live)).getmTbtn().setChecked(true);
        ((ChooseNormalItemView) create.findViewById(R.id.cniv_before_host)).getmTbtn().setChecked(false);
        ConfScreens.click(create, create.getString(R.string.complete_));
        AppTest.await(create::isFinishing);
        assertEquals("Launch", held().get(0).getName());
        assertEquals("0", stored().getBefore_host());
        main.restart().resume();
        AppTest.await(() -> ConfScreens.find(live, "Launch") != null);

        // edit from the details
        ConfScreens.clickRow(live, "Launch");
        main.pause().stop();
        LiveItemDetailsActivity details = open(LiveItemDetailsActivity.class);
        ConfScreens.click(details, details.getString(R.string.edit_));
        NewLiveActivity edit = open(NewLiveActivity.class);
        EditText name = edit.findViewById(R.id.et_input_content);
        AppTest.await(() -> "Launch".equals(name.getText().toString()));
        name.setText("Relaunch");
        ((ChooseNormalItemView) edit.findViewById(R.id.cniv_before_host)).getmTbtn().setChecked(true);
        ConfScreens.click(edit, edit.getString(R.string.change_));
        AppTest.await(edit::isFinishing);
        assertEquals("Relaunch", held().get(0).getName());
        assertEquals("1", stored().getBefore_host());
        assertEquals("2468", stored().getMain_password());
        main.restart().resume();
        AppTest.await(() -> ConfScreens.find(live, "Relaunch") != null);
        assertNull(ConfScreens.find(live, "Launch"));

        // delete from the details
        ConfScreens.clickRow(live, "Relaunch");
        main.pause().stop();
        LiveItemDetailsActivity again = open(LiveItemDetailsActivity.class);
        ConfScreens.tap(again.findViewById(R.id.btn_delete));
        ConfScreens.clickInDialog(again.getString(R.string.delete_live));
        AppTest.await(again::isFinishing);
        assertTrue(held().isEmpty());
        main.restart().resume();
        AppTest.await(() -> ConfScreens.find(live, "Relaunch") == null);
    }
}
