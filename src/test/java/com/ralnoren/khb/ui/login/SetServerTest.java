package com.ralnoren.khb.ui.login;

import android.app.Application;
import android.widget.EditText;

import com.fenronix.jni.ImRequest;
import com.fenronix.khb.Holder;
import com.fenronix.xview.utils.SPUtil;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.api.ApiService;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetServerTest {

    @Test
    public void newServerIsSavedAndItsListsReachTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine's singletons keep the first test's Application, as one process has one.
        Holder.getInstance().setContext(app);
        String port = String.valueOf(AppTest.backend().port());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_set_server).performClick();
        SetServerActivity screen = Robolectric.buildActivity(SetServerActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        EditText url = screen.findViewById(R.id.et_url);
        assertEquals("127.0.0.1", url.getText().toString());
        assertEquals(port, ((EditText) screen.findViewById(R.id.et_port)).getText().toString());

        ApiService before = ApiManager.getApiService();
        url.setText("localhost");
        screen.findViewById(R.id.btn_change).performClick();
        assertEquals("localhost", SpUtils.getServerPort(app).getServerUrl());
        assertEquals("http://localhost:" + port, CommonData.mainUrl);
        assertNotSame(before, ApiManager.getApiService());
        assertTrue(screen.isFinishing());

        // The conference server and the two seeding (live) servers come from the backend's lists.
        AppTest.await(() -> !SpUtils.getConfServerPort(app).getPort().isEmpty() && !SPUtil.getLiveAddress(app, "7", false).isEmpty());
        assertEquals("127.0.0.1:" + port, ImRequest.getInstance().getConfServerAddress());
        assertEquals("127.0.0.1:" + port + "/7", SPUtil.getLiveAddress(app, "7", true));
        assertEquals("127.0.0.1:" + port + "/7", SPUtil.getLiveAddress(app, "7", false));
    }
}
