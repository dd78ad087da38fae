/*
 * Signals that a validation code was sent, or reports an error message.
 */
package com.ralnoren.khb.view.regitser;

public interface SendValidateRegisterView extends BaseRegisterView {

    void onSendSuccess();

    void onError(String message);
}
