package com.evtatro.activiy;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ImAgent;
import com.ralnoren.khb.AppTest;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.ConfListBean;
import com.ralnoren.khb.utils.KhbAgentManager;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tablet screens' tests share: waiting with the main looper's clock running (the lists lay
 * out their rows in frames), and conferences created or read through the app's own API.
 */
final class PadTests {

    private PadTests() {
    }

    /** Like AppTest.await, but lets frames pass too, so lists bind their rows. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Signs in with a new account, camera and microphone allowed. The engine keeps the session of
     * the test before, so that one is ended first, as a new process would (as ConfScreens does).
     */
    static void signIn(String mobile, String nickname) {
        Application app = RuntimeEnvironment.getApplication();
        Holder.getInstance().setContext(app);
        if (ImAgent.getInstance().isConnect()) {
            KhbAgentManager.getInstance().logout();
            await(() -> !ImAgent.getInstance().isConnect());
        }
        AppTest.signIn(mobile, "padpass", nickname);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs what the main looper has due, e.g. the re-enabling of clicks after one was taken. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Books a conference starting dayOffset days and minute minutes from now, for one hour; returns its cid. */
    static String createConf(String token, String name, int dayOffset, int minute, int repeat) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, dayOffset);
        start.add(Calendar.MINUTE, minute);
        Calendar stop = (Calendar) start.clone();
        stop.add(Calendar.HOUR_OF_DAY, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return ApiManager.getInstance().createConfInfo(token, name, format.format(start.getTime()), format.format(stop.getTime()),
                "1234", "abcd", "1", "1", "1", "0", "0", "0", "", "", "", "", repeat, "")
                .toBlocking().first().getCid();
    }

    /** The user's conferences as the backend holds them: booked, in progress and periodic. */
    static List<ConfBean> confs(String token) {
        List<ConfBean> all = new ArrayList<>();
        for (int status : new int[]{1, 2, 5}) {
            ConfListBean list = ApiManager.getInstance().getConfList(token, "list", 0, 1000, status).toBlocking().first();
            all.addAll(list.getList());
        }
        return all;
    }
}
