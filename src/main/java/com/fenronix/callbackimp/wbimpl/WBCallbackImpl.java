/*
 * Handles whiteboard and document-sharing callbacks, calling the superclass hook first and then
 * updating shared state in the Holder or posting messages. An invite creates a DocShare, which
 * becomes either the whiteboard or a listed document. Page-list, display and add-page callbacks
 * then fill in its pages, while label callbacks add, remove or change drawn items on one page.
 * Incoming page numbers are 1-based: the label and active-page paths subtract one, but Page
 * objects keep the incoming number as their index.
 */
package com.fenronix.callbackimp.wbimpl;

import android.util.Log;

import com.fenronix.callbackimp.WBCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WBCallbackImpl extends WBCallback {



    @Override
    public void OnWBoardChatInviteCallback(long confId, int bussinesstype, long fromUserId, String wBoardID, int pageNumOrSpaceId, String wBoardName, int bshare) {
        super.OnWBoardChatInviteCallback(confId, bussinesstype, fromUserId, wBoardID, pageNumOrSpaceId, wBoardName, bshare);
        KhbLog.e("Wb invite boardId:" + wBoardID + " boardIndex:" + pageNumOrSpaceId + " boardName:" + wBoardName + " type:" + bshare);
        DocShare docShare = new DocShare();
        // A share flag of 1 marks a blank whiteboard, which gets a fixed display name instead of
        // the supplied one.
        if (bshare == 1) {
            docShare.setFilename("白板");
            docShare.setWb(true);
        } else {
            // Names longer than five characters keep only the text after the last backslash, so
            // C:\docs\report.pdf becomes report.pdf. If there is no backslash, lastIndexOf gives
            // -1 and the whole name is kept.
            docShare.setFilename(wBoardName.length() > 5 ? wBoardName.substring(wBoardName.lastIndexOf("\\") + 1) : wBoardName);
        }

        docShare.setType(bshare);
        docShare.setBussinesstype(bussinesstype);
        docShare.setFromUserID(fromUserId);
        docShare.setConfId(confId);
        docShare.setWBoardID(wBoardID);

        if (docShare.isWb()) {
            mHolder.setWhiteBoard(docShare);
        } else {
            mHolder.addDoc(docShare);
            // A cloud document this user picked opens as this user's share.
            if (mHolder.isSelf(fromUserId) && mHolder.getmCurCloudDoc() != null) {
                InnerMsgManager.setOpenCloudDocShare(wBoardID, 0);
            }
        }
    }

    @Override
    public void OnPersonalSpaceDocDescCallback(List<CloudDoc> docs) {
        super.OnPersonalSpaceDocDescCallback(docs);
        Holder.getInstance().addCloudDoc(docs);
        InnerMsgManager.sendSyncCloudDoc();
    }


    /*
     * 接收到白板的页面信息的时候通知
     * wBoardID ： 白板的ID。
     * wboardpageXML： 当前白板的页面XML描述
     */
    @Override
    public void OnWBoardPageListCallback(String wBoardID, String wboardpageXML, int confserver_spaceid) {
        super.OnWBoardPageListCallback(wBoardID, wboardpageXML, confserver_spaceid);
        int pageSize = XmlParser.parsePageSize(wboardpageXML);
        KhbLog.e(": " + wboardpageXML + " pageId:" + confserver_spaceid + " pageNum:" + pageSize);
        Log.e("shareAoson", ": " + wboardpageXML + " pageId:" + confserver_spaceid + " pageNum:" + pageSize);
        DocShare docShare = Holder.getInstance().findDocShare(wBoardID);
        // A page list for a board with no registered share is dropped, so the invite handler has
        // to have stored the share first.
        if (docShare == null) {
            return;
        }
        docShare.setPageNum(pageSize);

        // Only type 1 shares rebuild their page list: a count of 3 yields pages with indexes 1, 2
        // and 3 and empty paths. Other types keep their pages and only update the count.
        if (docShare.getType() == 1) {
            docShare.getPages().clear();
            for (int i = 0; i < pageSize; i++) {
                Page page = new Page();
                page.setIndex(i + 1);
                page.setWbid(wBoardID);
                page.setPaths("");
                docShare.getPages().add(page);
            }
        }
    }

    @Override
    public void OnWBoardActivePageCallback(long active_user_id, String wBoardID, int pageId) {
        super.OnWBoardActivePageCallback(active_user_id, wBoardID, pageId);
        KhbLog.e("OnWBoardActivePageCallback: WBoardId:" + wBoardID + " pageId:" + pageId);

        boolean isSelf = mHolder.isSelf(active_user_id);

        //不是本人切换的白板，才去切换页
        if (!isSelf) {
            // The incoming page number is shifted down by one, so page 2 is sent as index 1.
            InnerMsgManager.sendActivePageMsg(wBoardID, pageId - 1);
        }
    }


    @Override
    public void OnWBoardDocDisplayCallback(String wBoardID, int pageId, String filename, int error) {
        super.OnWBoardDocDisplayCallback(wBoardID, pageId, filename, error);
        KhbLog.e("display:wbId:" + wBoardID + " pageId:" + pageId + " fileName:" + filename + " result:" + error);
        // The rendered file is recorded as the page's path under the incoming page number, and the
        // error code is only logged.
        Page page = new Page();
        page.setIndex(pageId);
        page.setPaths(filename);
        page.setWbid(wBoardID);
        mHolder.addPage(wBoardID, page, false);
    }


    @Override
    public void OnRecvAddWBoardDataCallback(String wBoardID, int pageId, String recvID, String strData) {
        super.OnRecvAddWBoardDataCallback(wBoardID, pageId, recvID, strData);
        // The label XML is read from the string's bytes in the platform default charset and stored
        // on the zero-based page.
        Label label = XmlParser.parserLables(new ByteArrayInputStream(strData.getBytes()));
        Holder.getInstance().addShareLabel(label, wBoardID, pageId - 1);
    }

    @Override
    public void OnRecvAppendWBoardDataCallback(String wBoardID, int pageId, String recvID, String strData) {
        super.OnRecvAppendWBoardDataCallback(wBoardID, pageId, recvID, strData);
        // Appended data takes the same parse-and-store path as added data.
        Label label = XmlParser.parserLables(new ByteArrayInputStream(strData.getBytes()));
        Holder.getInstance().addShareLabel(label, wBoardID, pageId - 1);
    }

    /*
    *
    *  从白板删除一个元素的时候通知。包括了元素的所属白板ID和页码索引
    * */
    @Override
    public void OnWBoardDataRemovedCallback(String wBoardID, int pageId, String strData) {
        // Removal passes the raw data string rather than a parsed label, with the page shifted to
        // zero-based.
        Holder.getInstance().removeShareLabel(wBoardID, pageId - 1, strData);
    }


    @Override
    public void OnRecvChangeWBoardDataCallback(String wBoardID, int pageId, final String recvID, String strData) {
        super.OnRecvChangeWBoardDataCallback(wBoardID, pageId, recvID, strData);
        Label label = XmlParser.parserLables(new ByteArrayInputStream(strData.getBytes()));
        // Changes are not written to the Holder here: a LabMsg with the zero-based page and the
        // parsed label is posted on the default EventBus.
        LabMsg labMsg = new LabMsg(20484, wBoardID, pageId - 1, label);
        EventBus.getDefault().post(labMsg);
    }

    @Override
    public void OnWBoardAddPageCallback(String wBoardID, int confServerCurrentPageID) {
        // A new page starts with an empty path and uses the server's current page id as its index,
        // and it passes true to addPage where the display path passes false.
        Page page = new Page();
        page.setIndex(confServerCurrentPageID);
        page.setPaths("");
        page.setWbid(wBoardID);
        mHolder.addPage(wBoardID, page, true);
    }

    /**
     * 白板关闭的通知
     */
    @Override
    public void OnWBoardClosedCallback(long confID, int bussinessType, long WboardID, String filename) {
        // The share is removed by filename, and the numeric board id is not used.
        Holder.getInstance().removeDocShare(filename);
    }
}
