/*
 * Hands the response of a web task to the listener as a single string.
 */
package com.fenronix.khb.callback;

/**
 * 网络请求回调监听
 */
public interface WebTaskCallback {
    void onResultCallback(String response);
}
