/*
 * In-process stand-in for the native engine's whiteboard wrapper (com.fenronix.jni.WBRequest),
 * which can't be had here. ConfServer's worker thread answers each request the way the server
 * broadcasts it to the conference, the sender included.
 */
package com.fenronix.jni;

import com.fenronix.jnicallback.WBRequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WBRequest {

    private static final WBRequest INSTANCE = new WBRequest();

    /** Board types of the invite: 1 is the whiteboard, 2 a document. */
    private static final int WHITE_BOARD = 1, DOCUMENT = 2;

    private final List<WBRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    private int lastBoard;

    /** Worker thread only: the data of each board page, by "wbId:pageNo": data id to its XML pieces. */
    private final Map<String, Map<String, List<String>>> data = new HashMap<>();

    /** Worker thread only: the page each board is turned to. */
    final Map<String, Integer> activePages = new HashMap<>();

    public static WBRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(WBRequest request) {
        return true;
    }

    public void addCallback(WBRequestCallback callback) {
        callbacks.add(callback);
    }

    public void ActivePage(long confId, String wbId, int pageNo, boolean sync) {
        ConfServer.post(() -> activePage(ConfServer.selfId, wbId, pageNo));
    }

    /** Worker thread: a member turned the board to a page. */
    void activePage(long clientId, String wbId, int pageNo) {
        activePages.put(wbId, pageNo);
        callbacks.forEach(cb -> cb.OnWBoardActivePageCallback(clientId, wbId, pageNo));
    }

    public void GetPersonalSpaceDoc(long userId) {
        ConfServer.post(() -> callbacks.forEach(cb -> cb.OnPersonalSpaceDocDescCallback(new ArrayList<>(ConfServer.space(userId)))));
    }

    /** An image from this device: the server opens a one-page board showing it. */
    public void InviteWBoardChat(long srcClientId, long destClientId, int fileId, String fileParty, int pageNo, boolean isGroupChat) {
        ConfServer.post(() -> openDocument(fileParty, 1, fileParty));
    }

    /** A document of the personal space: the server opens a board with its pages. */
    public void InvitePersonalSpaceDocChat(long srcClientId, long destClientId, String docId, String title, int fileType,
                                           long status, int rowcount, String pageNums) {
        ConfServer.post(() -> ConfServer.space(srcClientId).stream().filter(doc -> doc.getFileId().equals(docId))
                .findFirst().ifPresent(doc -> openDocument(title, rowcount, doc.getDownUrl())));
    }

    /** The server keeps the pieces of a stroke under its data id; a change replaces them. */
    public void AppendWBoardData(String wbId, int pageNo, String dataId, String xml, int len, boolean sync) {
        ConfServer.post(() -> {
            page(wbId, pageNo).computeIfAbsent(dataId, k -> new ArrayList<>()).add(xml);
            callbacks.forEach(cb -> cb.OnRecvAppendWBoardDataCallback(wbId, pageNo, dataId, xml));
        });
    }

    public void ChangeWBoardData(String wbId, int pageNo, String dataId, String xml, int len, boolean sync) {
        ConfServer.post(() -> {
            page(wbId, pageNo).put(dataId, new ArrayList<>(Arrays.asList(xml)));
            callbacks.forEach(cb -> cb.OnRecvChangeWBoardDataCallback(wbId, pageNo, dataId, xml));
        });
    }

    public void RemoveWBoardData(String wbId, int pageNo, String dataId) {
        ConfServer.post(() -> {
            page(wbId, pageNo).remove(dataId);
            callbacks.forEach(cb -> cb.OnWBoardDataRemovedCallback(wbId, pageNo, dataId));
        });
    }

    /** Worker thread: the data of a board page. */
    Map<String, List<String>> page(String wbId, int pageNo) {
        return data.computeIfAbsent(wbId + ":" + pageNo, k -> new LinkedHashMap<>());
    }

    /** Worker thread: the conference's own whiteboard, one page, sent on entering. */
    void openWhiteBoard(ConfServer.Conf conf) {
        String wbId = conf.id + "-wb";
        callbacks.forEach(cb -> cb.OnWBoardChatInviteCallback(conf.id, WHITE_BOARD, 0, wbId, 1, "白板", WHITE_BOARD));
        callbacks.forEach(cb -> cb.OnWBoardPageListCallback(wbId, ConfServer.pagesXml(1), 0));
    }

    /** Worker thread: invite, page list, then each page ready to display. */
    private void openDocument(String name, int pages, String path) {
        ConfServer.Conf conf = ConfServer.current;
        if (conf == null) {
            return;
        }
        String wbId = conf.id + "-doc" + (++lastBoard);
        callbacks.forEach(cb -> cb.OnWBoardChatInviteCallback(conf.id, DOCUMENT, ConfServer.selfId, wbId, pages, name, DOCUMENT));
        callbacks.forEach(cb -> cb.OnWBoardPageListCallback(wbId, ConfServer.pagesXml(pages), 0));
        for (int i = 1; i <= pages; i++) {
            int page = i;
            callbacks.forEach(cb -> cb.OnWBoardDocDisplayCallback(wbId, page, path, 0));
        }
    }
}
