/*
 * In-process stand-in for the native engine's configuration wrapper (com.fenronix.jni.ConfigRequest),
 * which can't be had here.
 */
package com.fenronix.jni;

public class ConfigRequest {

    /** The engine keeps its logs and recordings there; this stand-in writes nothing. */
    public void setExtStoragePath(String path) {
    }
}
