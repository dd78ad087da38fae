/*
 * Reports a conference edit with a success message, or with an error string on failure.
 */
package com.ralnoren.khb.view.conf;

public interface EditConfView extends BaseConfView {

    void onEditConfSuccess(String msg);

    void onError(String error);
}
