/*
 * Gives each whiteboard callback here an empty body, so a subclass overrides only the whiteboard
 * events it cares about. Every other event is received and its arguments are discarded.
 */
package com.fenronix.callbackimp;

import com.fenronix.jnicallback.WBRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.CloudDoc;

import java.util.List;

public class WBCallback implements WBRequestCallback {

    /**
     * The Holder singleton is captured once, when the object is created, so subclasses can reach
     * shared conference state. Nothing in this class reads it.
     */
    protected Holder mHolder = Holder.getInstance();

    /**
     * The begin and end callbacks identify the whiteboard by a String ID, and this base class
     * ignores both.
     */
    @Override
    public void OnDataBeginCallback(String nWBoardID) {

    }

    @Override
    public void OnDataEndCallback(String nWBoardID) {

    }

    @Override
    public void OnPersonalSpaceDocDescCallback(List<CloudDoc> pCloudDocDescVec) {

    }

    @Override
    public void OnRecvAddWBoardDataCallback(String nWBoardID, int nPageNO, String nDataID, String nDataType) {

    }

    @Override
    public void OnRecvAppendWBoardDataCallback(String nWBoardID, int nPageNO, String nDataID, String nDataType) {

    }

    @Override
    public void OnRecvChangeWBoardDataCallback(String nWBoardID, int nPageNO, String nDataID, String nDataType) {

    }

    @Override
    public void OnWBoardActivePageCallback(long dwClientID, String nWBoardID, int nPageNO) {

    }

    @Override
    public void OnWBoardAddPageCallback(String nWBoardID, int nPageNO) {

    }

    /**
     * The chat accepted and chat invite callbacks carry a socket, an IP and a port, and this base
     * class discards them all.
     */
    @Override
    public void OnWBoardChatAcceptedCallback(long dwFromUID, int type, long dwToUID, String nWBoardID, int nSocket, String strIp, int port) {

    }

    @Override
    public void OnWBoardChatInviteCallback(long dwFromUID, int type, long dwToUID, String nWBoardID, int nSocket, String strIp, int port) {

    }

    @Override
    public void OnWBoardChatingCallback(long dwFromUID, int type, long dwToUID, String strInfo, String obj) {

    }

    @Override
    public void OnWBoardClosedCallback(long dwFromUID, int type, long dwToUID, String nWBoardID) {

    }

    @Override
    public void OnWBoardDataRemovedCallback(String nWBoardID, int nPageNO, String nDataID) {

    }

    @Override
    public void OnWBoardDocDisplayCallback(String nWBoardID, int nFileID, String nTitleID, int nVerID) {

    }

    @Override
    public void OnWBoardPageListCallback(String nWBoardID, String str, int nPageCount) {

    }
}
