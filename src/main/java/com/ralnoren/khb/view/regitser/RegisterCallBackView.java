/*
 * Signals a completed registration with no data, or gives an error message.
 */
package com.ralnoren.khb.view.regitser;

public interface RegisterCallBackView extends BaseRegisterView {

    void onSuccess();

    void onError(String message);
}
