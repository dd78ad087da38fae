/*
 * Callback pair in which success carries a token string and failure carries an error message.
 */
package com.ralnoren.khb.view.regitser;

public interface LogoutRegisterView extends BaseRegisterView {
    void onLoginCallBackRegisterSuccess(String token);

    void onError(String message);
}
