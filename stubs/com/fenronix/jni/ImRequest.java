/*
 * In-process stand-in for the native engine's IM wrapper (com.fenronix.jni.ImRequest), which can't
 * be had here. Sign-in is answered by ConfServer on its worker thread through the callbacks handed
 * to addCallback.
 */
package com.fenronix.jni;

import com.fenronix.jnicallback.ImRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImRequest {

    private static final ImRequest INSTANCE = new ImRequest();

    private final List<ImRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ImRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ImRequest request) {
        return true;
    }

    public void addCallback(ImRequestCallback callback) {
        callbacks.add(callback);
    }

    public void unInitialize() {
        callbacks.clear();
    }

    /** Nothing native to free. */
    public void release() {
    }

    /** The server is in-process, so nothing is dialled: the address is only kept, as "host:port". */
    private volatile String confServerAddress = "";

    public void setconfserverAddress(String address, int port) {
        confServerAddress = address + ":" + port;
    }

    /** The conference server address last set, "" before any. */
    public String getConfServerAddress() {
        return confServerAddress;
    }

    public void login(String tag, long uid, String name, String token) {
        ConfServer.post(() -> signIn(uid, name));
    }

    /** Worker thread: connected, signed in, then the own client in the form XmlParser.parseClientInfo reads. */
    void signIn(long uid, String name) {
        ConfServer.selfId = uid;
        ConfServer.selfName = name == null ? "" : name;
        callbacks.forEach(cb -> cb.OnConnectResponseCallback(0));
        callbacks.forEach(cb -> cb.OnLoginCallback(uid, 0, 0));
        String info = ConfServer.clientXml(uid, ConfServer.selfName);
        callbacks.forEach(cb -> cb.OnGetBaseInfo(info));
    }

    /** Leaves any conference and ends the session; status 2 is the finished logout ImAgent waits for. */
    public void logout() {
        ConfServer.post(() -> {
            if (ConfServer.current != null) {
                ConfServer.current.members.remove(ConfServer.selfId);
                ConfServer.current = null;
            }
            ConfServer.selfId = 0;
            ConfServer.selfName = "";
            callbacks.forEach(cb -> cb.OnLogoutCallback(2, 0));
        });
    }
}
