/*
 * In-process stand-in for the native engine's chat wrapper (com.fenronix.jni.ChatRequest), which
 * can't be had here. A sent text is acknowledged on ConfServer's worker thread.
 */
package com.fenronix.jni;

import com.fenronix.jnicallback.ChatRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRequest {

    private static final ChatRequest INSTANCE = new ChatRequest();

    private final List<ChatRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    private long lastMsgId;

    public static ChatRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ChatRequest request) {
        return true;
    }

    public void addCallback(ChatRequestCallback callback) {
        callbacks.add(callback);
    }

    /** The server takes the text for the conference members and acknowledges it with an empty error. */
    public void sendChatText(long confId, long destId, byte[] text, int len) {
        ConfServer.post(() -> {
            long msgId = ++lastMsgId;
            callbacks.forEach(cb -> cb.OnSendChatTextCallback(destId, msgId, ""));
        });
    }
}
