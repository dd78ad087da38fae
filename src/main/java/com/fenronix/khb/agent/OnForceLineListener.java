/*
 * Callback with one no-argument method, registered through KhbAgent.registerOffLineListener.
 */
package com.fenronix.khb.agent;

public interface OnForceLineListener {
    void onForceLine();
}
