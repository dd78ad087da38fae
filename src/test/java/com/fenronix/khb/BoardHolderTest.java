package com.fenronix.khb;

import android.graphics.Point;

import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.FreedomLine;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.msg.ShareMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What Holder keeps of shared boards and tells the share panel: strokes that arrive in pieces,
 * removed labels, and when the pages of a document are ready to show.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardHolderTest {

    private final Holder holder = Holder.getInstance();
    private final List<Object> told = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        holder.setWhiteBoard(null);
        holder.setmCurCloudDoc(null);
    }

    @Subscribe
    public void onLabel(LabMsg msg) {
        told.add(msg.getMsgType());
    }

    @Subscribe
    public void onPages(ShareMsg msg) {
        told.add(msg.getMsgType());
    }

    @Test
    public void strokePiecesJoinAndRemovalSaysWhetherTheLabelWasThere() {
        DocShare board = board("wb-1");
        holder.setWhiteBoard(board);
        holder.addShareLabel(piece(new Point(1, 1), new Point(2, 2)), "wb-1", 0);
        holder.addShareLabel(piece(new Point(3, 3)), "wb-1", 0);
        List<Label> page = board.getData().get(0);
        assertEquals(1, page.size());
        assertEquals(3, page.get(0).getPoints().size());

        holder.removeShareLabel("wb-1", 0, "{other}");
        holder.removeShareLabel("wb-1", 0, "{stroke}");
        assertTrue(page.isEmpty());
        assertEquals(Arrays.<Object>asList(20484, 20484, 20499, 20485), told);
    }

    @Test
    public void cloudDocumentShowsFromItsFirstPageAndEndsTheLoadWithItsLast() {
        DocShare board = board("doc-1");
        board.setPageNum(2);
        holder.setWhiteBoard(board);
        CloudDoc doc = new CloudDoc();
        doc.setPageCount(2);
        holder.setmCurCloudDoc(doc);
        holder.addPage("doc-1", page(2), false);
        holder.addPage("doc-1", page(1), false);
        assertEquals(Arrays.<Object>asList(12297, 12313), told);
        assertEquals(1, board.getPages().get(0).getIndex());
        assertNull(holder.getmCurCloudDoc());
    }

    private static DocShare board(String wbId) {
        DocShare board = new DocShare();
        board.setWBoardID(wbId);
        return board;
    }

    private static Label piece(Point... points) {
        Label label = new FreedomLine();
        label.setId("{stroke}");
        label.setPoints(new ArrayList<>(Arrays.asList(points)));
        return label;
    }

    private static Page page(int index) {
        Page page = new Page();
        page.setIndex(index);
        page.setWbid("doc-1");
        return page;
    }
}
