/*
 * Two callbacks, each receiving only the long id of the client entering or leaving.
 */
package com.fenronix.khb.callback;

/**
 * 参与者进入、退出会议回调
 */
public interface OnMemberActionListener {
    void onClientEnter(long clientId);

    void onClientLeave(long clientId);
}
