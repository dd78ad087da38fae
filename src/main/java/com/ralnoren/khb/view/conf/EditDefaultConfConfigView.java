/*
 * Reports the saving of the default conference configuration with a success message or an error
 * string.
 */
package com.ralnoren.khb.view.conf;

public interface EditDefaultConfConfigView extends BaseConfView {

    void onSuccess(String msg);

    void onError(String error);
}
