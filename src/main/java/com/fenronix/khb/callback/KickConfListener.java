/*
 * Delivers an int status and a reason string through one callback method.
 */
package com.fenronix.khb.callback;

/**
 * 被踢出会议回调
 */
public interface KickConfListener {
    void onKickConf(int status,String reason);
}
