/*
 * In-process stand-in for the native engine's chat wrapper (com.fenronix.jni.ChatRequest), which
 * can't be had here. The app only initialises it.
 */
package com.fenronix.jni;

public class ChatRequest {

    private static final ChatRequest INSTANCE = new ChatRequest();

    public static ChatRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ChatRequest request) {
        return true;
    }
}
