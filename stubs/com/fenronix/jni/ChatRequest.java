/*
 * In-process stand-in for the native engine's chat wrapper (com.fenronix.jni.ChatRequest), which
 * can't be had here. A sent text is acknowledged on ConfServer's worker thread.
 */
package com.fenronix.jni;

import com.fenronix.jnicallback.ChatRequestCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    /** Worker thread only: the texts sent to each conference. */
    private final Map<Long, List<String>> texts = new HashMap<>();

    /** The server takes the text for the conference members and acknowledges it with an empty error. */
    public void sendChatText(long confId, long destId, byte[] text, int len) {
        ConfServer.post(() -> {
            texts(confId).add(new String(text, 0, len, StandardCharsets.UTF_8));
            long msgId = ++lastMsgId;
            callbacks.forEach(cb -> cb.OnSendChatTextCallback(destId, msgId, ""));
        });
    }

    /** Worker thread: the texts sent to a conference. */
    List<String> texts(long confId) {
        return texts.computeIfAbsent(confId, k -> new ArrayList<>());
    }
}
