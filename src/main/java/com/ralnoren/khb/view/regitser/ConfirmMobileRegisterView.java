/*
 * Reports that mobile confirmation finished with a token, or gives an error message.
 */
package com.ralnoren.khb.view.regitser;

public interface ConfirmMobileRegisterView extends BaseRegisterView {

    void onFinish(String token);

    void onError(String message);
}
