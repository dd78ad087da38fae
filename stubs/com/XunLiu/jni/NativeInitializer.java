/*
 * In-process stand-in for the native engine's loader (com.XunLiu.jni.NativeInitializer), which
 * can't be had here: there is no native code to hand the context to.
 */
package com.XunLiu.jni;

import android.content.Context;

public class NativeInitializer {

    private static final NativeInitializer INSTANCE = new NativeInitializer();

    public static NativeInitializer getIntance(Context context) {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
