/*
 * Single callback carrying two long ids and a reason string for a cancellation.
 */
package com.fenronix.khb.callback;

/**
 * 取消会议邀请回调
 */
public interface OnCancelInviteJoinConfListener {
    void onCancelInvite(long confId, long clientId, String cancelReason);
}
