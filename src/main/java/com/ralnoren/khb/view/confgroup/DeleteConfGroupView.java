/*
 * Reports conference group deletion with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface DeleteConfGroupView extends BaseConfGroupView {

    void onDeleteConfGroupSuccess(String msg);

    void onError(String error);
}
