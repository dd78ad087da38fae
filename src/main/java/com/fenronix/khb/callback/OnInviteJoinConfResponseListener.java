/*
 * Reports an int invite result together with a list of ConfInviter invitees in one call.
 */
package com.fenronix.khb.callback;

import com.fenronix.khb.model.ConfInviter;

import java.util.List;

/**
 * 会议邀请结果反馈
 */
public interface OnInviteJoinConfResponseListener {
    void onInviteJoinConfResponse(int inviteResult, List<ConfInviter> invitees);
}
