package com.evtatro.activiy;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evtatro.adapter.MeetListItemAdapter;
import com.fenronix.khb.Holder;
import com.fenronix.khb.Room;
import com.ralnoren.khb.AppTest;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
@RunWith(RobolectricTestRunner.class)
public class PadMeetListActivityTest {

    /** Ends the engine session the test started, as a new process would have none. */
    @After
    public void cleanUp() {
        Room.closeAll();
    }

    private static Set<String> cids(List<ConfBean> list) {
        Set<String> cids = new HashSet<>();
        for (ConfBean bean : list) {
            cids.add(bean.getCid());
        }
        return cids;
    }

    @Test
    public void listPagesOnScrollAndRefreshStartsAgainFromTheFirstPage() {
        AppTest.signIn("13900000020", "padpass", "Lister");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        PadTests.createConf(token, "每周例会", 1, 0, 2);
        for (int i = 0; i < 11; i++) {
            PadTests.createConf(token, "会议" + i, 2, i, 0);
        }
        Robolectric.buildActivity(PadActivityHome.class).setup();
        PadMeetListActivity activity = Robolectric.buildActivity(PadMeetListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRoomLockSwitch);
        MeetListItemAdapter adapter = (MeetListItemAdapter) list.getAdapter();

        // First page: the repeating conference first, then ten booked ones.
        PadTests.await(() -> adapter.getData().size() == 11);
        assertTrue(adapter.getData().get(0).getRepeat() > 0);
        // Scrolling to the footer asks for the next page, which holds the last booked one.
        list.scrollToPosition(adapter.getItemCount() - 1);
        PadTests.await(() -> adapter.getData().size() == 12);
        assertEquals(12, cids(adapter.getData()).size());

        activity.findViewById(R.id.statusbarutil_fake_status_bar_view).performClick();
        PadTests.await(() -> adapter.getData().size() == 11);
        assertEquals(11, cids(adapter.getData()).size());
    }

    @Test
    public void ownMeetingIsSharedAndStarted() {
        Application app = RuntimeEnvironment.getApplication();
        PadTests.signIn("13900000021", "Owner");
        String selfConf = SpUtils.getUserInfo(app).getSelf_conf();
        Robolectric.buildActivity(PadActivityHome.class).setup();
        PadMeetListActivity activity = Robolectric.buildActivity(PadMeetListActivity.class).setup().get();
        PadTests.await(() -> TextUtils.addFlag(selfConf).equals(((TextView) activity.findViewById(R.id.scale_default)).getText().toString()));

        activity.findViewById(R.id.rl_huifu).performClick();
        assertEquals(activity.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(selfConf));

        // Home signed the agent in to the conference server, so the first start enters. (A click
        // is taken again once the looper has run.)
        PadTests.await(KhbAgentManager.getInstance()::isLoginServer);
        PadTests.idle();
        activity.findViewById(R.id.spread_inside).performClick();
        Room.opened();
        assertEquals(Long.parseLong(selfConf), Holder.getInstance().getConf().getId());
    }
}
