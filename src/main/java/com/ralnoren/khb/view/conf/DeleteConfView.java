/*
 * Reports conference deletion with a message string on success, or with an error string.
 */
package com.ralnoren.khb.view.conf;

public interface DeleteConfView extends BaseConfView {

    void onDeleteConfSuccess(String msg);

    void onError(String error);
}
