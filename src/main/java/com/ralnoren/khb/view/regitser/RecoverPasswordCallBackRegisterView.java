/*
 * Signals that password recovery succeeded, with no data, or reports an error.
 */
package com.ralnoren.khb.view.regitser;

public interface RecoverPasswordCallBackRegisterView extends BaseRegisterView {
    void onSuccess();

    void onError(String message);
}
