/*
 * Reports a successful user info update with a token, or an error message.
 */
package com.ralnoren.khb.view.userinfo;

public interface SetUserInfoView extends BaseUserInfoView {
    void onSetUserInfoSuccess(String token);


    void onError(String message);
}
