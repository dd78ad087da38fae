package com.ralnoren.khb.ui.conf.live;

import android.content.Intent;

import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.live.LiveBean;
import com.ralnoren.khb.ui.conf.ConfScreens;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveItemDetailsActivityTest {

    @After
    public void tearDown() {
        ConfScreens.signOut();
    }

    @Test
    public void joinAndShare() {
        ConfScreens.signedIn("13900000551", "Lou");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        Map<String, String> live = new HashMap<>();
        Calendar time = Calendar.getInstance();
        live.put("name", "Demo");
        live.put("start_time", TextUtils.getStringTime(time));
        time.add(Calendar.HOUR_OF_DAY, 1);
        live.put("stop_time", TextUtils.getStringTime(time));
        ApiManager.getApiService().createLive(token, live).toBlocking().first();
        LiveBean bean = ApiManager.getApiService().getLiveList(token, "list", 0, 1024, 0).toBlocking().first().getList().get(0);

        // opened as the live list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveItemDetailsActivity.class).putExtra("item", bean);
        LiveItemDetailsActivity details = Robolectric.buildActivity(LiveItemDetailsActivity.class, intent).setup().get();
        ConfScreens.tap(details.findViewById(R.id.btn_start));
        ConfScreens.entersRoom(Long.parseLong(bean.getCid()));

        ConfScreens.tap(details.findViewById(R.id.btn_share));
        AppTest.await(() -> ConfScreens.dialogShows(details.getString(R.string.copy_to_copy)));
        ConfScreens.clickInDialog(details.getString(R.string.copy_to_copy));
        String shared = ConfScreens.clipboard();
        assertTrue(shared, shared.contains(bean.getCid()) && shared.contains("127.0.0.1:" + AppTest.backend().port()));
    }
}
