package com.fenronix.jnicallback;

import com.fenronix.khb.bean.CloudDoc;

import java.util.List;

/**
 * Callbacks for whiteboard and shared-document events. Boards are named by a String id and pages
 * are numbered from 1 on the wire.
 */
public interface WBRequestCallback {

    /**
     * 白板数据开始传输
     */
    void OnDataBeginCallback(String nWBoardID);

    /**
     * 白板数据传输结束
     */
    void OnDataEndCallback(String nWBoardID);

    /**
     * 个人空间文档列表
     */
    void OnPersonalSpaceDocDescCallback(List<CloudDoc> pCloudDocDescVec);

    /**
     * 收到新加的白板元素
     */
    void OnRecvAddWBoardDataCallback(String nWBoardID, int nPageNO, String nDataID, String nDataType);

    /**
     * 收到追加的白板元素数据
     */
    void OnRecvAppendWBoardDataCallback(String nWBoardID, int nPageNO, String nDataID, String nDataType);

    /**
     * 收到修改的白板元素
     */
    void OnRecvChangeWBoardDataCallback(String nWBoardID, int nPageNO, String nDataID, String nDataType);

    /**
     * 有人切换了白板的当前页
     */
    void OnWBoardActivePageCallback(long dwClientID, String nWBoardID, int nPageNO);

    /**
     * 白板新加了一页
     */
    void OnWBoardAddPageCallback(String nWBoardID, int nPageNO);

    /**
     * 白板邀请已被接受
     */
    void OnWBoardChatAcceptedCallback(long dwFromUID, int type, long dwToUID, String nWBoardID, int nSocket, String strIp, int port);

    /**
     * 收到白板或文档共享的邀请
     */
    void OnWBoardChatInviteCallback(long dwFromUID, int type, long dwToUID, String nWBoardID, int nSocket, String strIp, int port);

    /**
     * 白板会话中的消息
     */
    void OnWBoardChatingCallback(long dwFromUID, int type, long dwToUID, String strInfo, String obj);

    /**
     * 白板已关闭
     */
    void OnWBoardClosedCallback(long dwFromUID, int type, long dwToUID, String nWBoardID);

    /**
     * 白板元素已删除
     */
    void OnWBoardDataRemovedCallback(String nWBoardID, int nPageNO, String nDataID);

    /**
     * 文档的一页可以显示了
     */
    void OnWBoardDocDisplayCallback(String nWBoardID, int nFileID, String nTitleID, int nVerID);

    /**
     * 白板的页面列表
     */
    void OnWBoardPageListCallback(String nWBoardID, String str, int nPageCount);
}
