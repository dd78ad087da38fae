package com.fenronix.khb.ui.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenronix.jni.ConfServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.ralnoren.khb.ui.Screens;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.ui.host.share.CloudDocListDialogFragment;
import com.fenronix.khb.ui.host.share.DocListDialogFragment;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.host.share.ShareViewPager;
import com.fenronix.khb.ui.palette2.PaletteView;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share menu of the conference room against the engine stand-in: whiteboard, pictures,
 * cloud documents, taking over and stopping a share, following pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void leave() {
        Room.closeAll();
    }

    @Test
    public void whiteBoardFromShareMenuIsSharedAndShown() {
        KhbActivity activity = enter(39000001L);
        share(activity, 0);
        await(39000001L, "1201", "1");
        AppTest.await(() -> Integer.valueOf(1).equals(ConfServer.activePage("39000001-wb")) && pager(activity) != null);
        ShareViewPager pager = pager(activity);
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(pager.getChildAt(0));
        assertEquals(SharePresenter.ShareBtnType.CLOSE_RED, new SharePresenter().getShareBtnType());
    }

    @Test
    public void remoteShareIsTakenOverThenStopped() {
        KhbActivity activity = bobShares(39000002L);
        assertEquals(SharePresenter.ShareBtnType.SHARING_GREEN, new SharePresenter().getShareBtnType());

        share(activity, 0);
        Room.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        await(39000002L, "1201", "1");
        assertEquals(SharePresenter.ShareBtnType.CLOSE_RED, new SharePresenter().getShareBtnType());

        activity.findViewById(R.id.id_share_btn).performClick();
        await(39000002L, "0", "6");
        AppTest.await(() -> pager(activity) == null);
        assertEquals(SharePresenter.ShareBtnType.NORMAL_GREEN, new SharePresenter().getShareBtnType());
    }

    @Test
    public void pageTurnsGoToTheEngineAndFollowIt() {
        KhbActivity activity = enter(39000003L);
        ConfServer.memberEnter(39000003L, 1202, "Bob");
        ConfServer.putDoc(1201, "产品介绍.pptx", 1200000, 5);
        String wbId = shareCloudDoc(activity, "产品介绍.pptx");
        ShareViewPager pager = pager(activity);
        AppTest.await(() -> pager.getAdapter().getCount() == 5);

        pager.setCurrentItem(2);
        AppTest.await(() -> Integer.valueOf(3).equals(ConfServer.activePage(wbId)));

        ConfServer.memberActivePage(1202, wbId, 5);
        AppTest.await(() -> pager.getCurrentItem() == 4);
    }

    @Test
    public void cloudDocumentIsListedAndShared() {
        // a space holds only what was put in it
        ConfServer.putDoc(1203, "会议议程.pdf", 52000, 2);
        KhbActivity activity = Room.enter(1203, "Alice", 39000004L, "1234").get();
        RecyclerView rows = cloudDocs(activity);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((View) Room.withText(rows, "会议议程.pdf").getParent()).performClick();
        await(39000004L, "1203", "2");
        AppTest.await(() -> pager(activity) != null && pager(activity).getAdapter().getCount() == 2);
        DocShare doc = Holder.getInstance().getCurDocList().get(0);
        assertEquals("会议议程.pdf", doc.getFilename());
        assertEquals("space/1203/会议议程.pdf", doc.getPages().get(1).getPaths());
    }

    @Test
    public void pickedPictureBecomesADocumentToShare() {
        KhbActivity activity = enter(39000005L);
        share(activity, 1);
        pickPicture(activity);
        AppTest.await(() -> Holder.getInstance().getCurDocList() != null && Holder.getInstance().getCurDocList().size() == 1);

        share(activity, 1);
        RecyclerView rows = list(activity, DocListDialogFragment.class);
        ((View) Room.withText(layout(rows), "/sdcard/DCIM/meeting.jpg").getParent()).performClick();
        await(39000005L, "1201", "2");
        AppTest.await(() -> pager(activity) != null);
        ShareViewPager pager = pager(activity);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("/sdcard/DCIM/meeting.jpg", Holder.getInstance().getCurDocList().get(0).getPages().get(0).getPaths());
    }

    @Test
    public void pickedPictureTakesTheShareOver() {
        KhbActivity activity = bobShares(39000006L);
        share(activity, 1);
        pickPicture(activity);
        Room.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        AppTest.await(() -> Holder.getInstance().getCurDocList() != null && Holder.getInstance().getCurDocList().size() == 1);
    }

    /** Answers the picture picker that the share menu opened with a picture of the gallery. */
    private static void pickPicture(KhbActivity activity) {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picked = Uri.parse("content://gallery/images/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{"/sdcard/DCIM/meeting.jpg"}});
        shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Enters the conference as Alice, where Bob (1202) then shares his whiteboard. */
    private KhbActivity bobShares(long confId) {
        KhbActivity activity = enter(confId);
        ConfServer.memberEnter(confId, 1202, "Bob");
        ConfServer.memberShare(1202, 1);
        ConfServer.memberActivePage(1202, confId + "-wb", 1);
        AppTest.await(() -> pager(activity) != null);
        return activity;
    }

    /** Enters the conference as Alice (1201) and returns the room. */
    private KhbActivity enter(long confId) {
        return Room.enter(1201, "Alice", confId, "1234").get();
    }

    /** Opens the share menu and picks an item: 0 whiteboard, 1 current documents, 2 cloud documents. */
    static void share(KhbActivity activity, int item) {
        activity.findViewById(R.id.id_share_btn).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = find(menu.getWindow().getDecorView(), ListView.class);
        items.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shares a document of the own cloud space from the share menu; returns its board id. */
    static String shareCloudDoc(KhbActivity activity, String name) {
        ((View) Room.withText(cloudDocs(activity), name).getParent()).performClick();
        AppTest.await(() -> Holder.getInstance().isSharing() && pager(activity) != null);
        return Holder.getInstance().getCurDocList().get(0).getWBoardID();
    }

    /** Opens the cloud documents of the share menu; returns their rows once the engine has listed them. */
    static RecyclerView cloudDocs(KhbActivity activity) {
        // the list of an earlier conference is dropped, as leaving the app would
        Holder.getInstance().clearCloudDoc();
        share(activity, 2);
        RecyclerView rows = list(activity, CloudDocListDialogFragment.class);
        AppTest.await(() -> rows.getAdapter().getItemCount() > 0);
        return (RecyclerView) layout(rows);
    }

    /** The rows of the open document list dialog of this type. */
    static RecyclerView list(KhbActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((DialogFragment) f).getDialog().findViewById(R.id.id_recycle_view);
            }
        }
        return null;
    }

    /** Waits until the engine holds this sharer and data type in the conference description. */
    static void await(long confId, String sharer, String dataType) {
        AppTest.await(() -> sharer.equals(ConfServer.desc(confId, "shareuserid"))
                && dataType.equals(ConfServer.desc(confId, "datauitype")));
    }

    /** The page view of the share panel, null while no panel is open. */
    static ShareViewPager pager(KhbActivity activity) {
        return find(activity.findViewById(R.id.doc_container), ShareViewPager.class);
    }

    static PaletteView page(KhbActivity activity) {
        return find(pager(activity), PaletteView.class);
    }

    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 800);
        return view;
    }

    static <T extends View> T find(View root, Class<T> type) {
        return Screens.find(root, type);
    }
}
