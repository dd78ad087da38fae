/*
 * Delivers the received invitation as a ConfSrcInviter object through one callback.
 */
package com.fenronix.khb.callback;

import com.fenronix.khb.model.ConfSrcInviter;

/**
 * 接收到会议邀请回调监听
 */
public interface OnRecvConfInviteListener {
    void onRecvConfInvite(ConfSrcInviter confSrcInviter);
}
