/*
 * Single callback reporting an error code and its message once logout finishes.
 */
package com.fenronix.khb.callback;

/**
 * 注销回调
 */
public interface OnLogoutListener {
    void onLogoutFinish(int errorCode, String errorStr);
}
