/*
 * Signals a successful password change with no data, or gives an error message.
 */
package com.ralnoren.khb.view.regitser;

public interface SetPasswordView extends BaseRegisterView {

    void onSuccess();

    void onError(String message);
}
