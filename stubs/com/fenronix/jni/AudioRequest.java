/*
 * In-process stand-in for the native engine's audio wrapper (com.fenronix.jni.AudioRequest), which
 * can't be had here. There is no audio in this stand-in.
 */
package com.fenronix.jni;

public class AudioRequest {

    private static final AudioRequest INSTANCE = new AudioRequest();

    public static AudioRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(AudioRequest request) {
        return true;
    }
}
