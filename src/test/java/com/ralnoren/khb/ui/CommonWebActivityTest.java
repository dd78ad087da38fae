package com.ralnoren.khb.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.contact.common.LocalContactListActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    private static CommonWebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("header", "Page").putExtra("url", url);
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @After
    public void cleanUp() {
        Screens.cleanUp(null);
    }

    @Test
    public void pageLoadsAndLinksStayInTheView() {
        String url = "http://127.0.0.1/customer/img/discoverlist_1.png";
        CommonWebActivity activity = open(url);
        WebView web = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // A tapped link opens in the same view, not in the browser.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/next.html"));
        assertEquals("http://127.0.0.1/next.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void bossListPageJoinsTheConferenceItNames() throws Exception {
        AppTest.signIn("13800000702", "secret1", "Boss");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.engineOnThisApp();
        KhbAgentManager.getInstance().login();
        AppTest.await(KhbAgentManager.getInstance()::isLoginServer);

        CommonWebActivity activity = open("https://www.conf-portal.example/app/list/boss.html");
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://www.conf-portal.example/app/list/boss.html?app=app&userToken=" + SpUtils.getToken(app),
                shadowOf(web).getLastLoadedUrl());
        // The page's script calls the bridge from its own thread.
        Object bridge = shadowOf(web).getJavascriptInterface("customerServiceBtn");
        Method getCall = bridge.getClass().getMethod("getCall", String.class);
        getCall.setAccessible(true);
        Thread js = new Thread(() -> {
            try {
                getCall.invoke(bridge, "{\"cid\":81000070201,\"psw\":\"4321\"}");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        js.start();
        js.join();
        AppTest.await(() -> Screens.started(KhbActivity.class));
        assertEquals(81000070201L, Holder.getInstance().getConf().getId());
    }

    @Test
    public void appPageSharesItsOwnUrlBySms() {
        String url = "https://www.conf-portal.example/app/news.html?app=app";
        CommonWebActivity activity = open(url);
        ViewGroup header = activity.findViewById(R.id.header_view);
        TextView share = (TextView) header.getChildAt(2);
        assertEquals(activity.getString(R.string.share_), share.getText().toString());
        share.performClick();

        // The share sheet's SMS entry hands the title and the link to the contact picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        assertTrue(Screens.started(LocalContactListActivity.class));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms", next.getStringExtra("flag"));
        assertEquals("Page" + url, next.getStringExtra("sms"));
    }
}
