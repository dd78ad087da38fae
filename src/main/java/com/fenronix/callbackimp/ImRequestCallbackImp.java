package com.fenronix.callbackimp;

import com.fenronix.jnicallback.ImRequestCallback;

/**
 * Every IM callback is an empty no-op, so a subclass overrides only the events it handles.
 */
public abstract class ImRequestCallbackImp implements ImRequestCallback {

    @Override
    public void OnLoginCallback(long res_code, int res_message, int ospId) {

    }

    @Override
    public void OnLogoutCallback(int res_code, int res_message) {

    }

    @Override
    public void OnGetBaseInfo(String json) {

    }

    @Override
    public void OnGetPersonalInfo(long recvUserId, String json) {

    }

    @Override
    public void OnSignalDisconnected() {

    }

    @Override
    public void OnServerFailed(String summary) {

    }

    @Override
    public void OnConnectResponse(int code) {

    }

    @Override
    public void OnConnectResponseCallback(int code) {

    }

    @Override
    public void OnModifyCommentNameCallback(long recvUserId, String error_code) {

    }

    @Override
    public void OnUserStatusUpdatedCallback(long userid, int status, int paraLen, String clientType) {

    }

    @Override
    public void OnChangeAvatarCallback(int error_code, long mTimeOutTime, String picUrl) {

    }

    @Override
    public void OnCreateCrowdCallback(String crowdInfo, int code) {

    }

    @Override
    public void OnUpdateBaseInfoCallback(long res_code, String login_user_id) {

    }
}
