/*
 * Reports the result of a mobile number check as an int status, or an error message.
 */
package com.ralnoren.khb.view.regitser;

public interface AvailableMobileRegisterView extends BaseRegisterView {

    void onAvailableMobileSuccess(int status);

    void onError(String message);
}
