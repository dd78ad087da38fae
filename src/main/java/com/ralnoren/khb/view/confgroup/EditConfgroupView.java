/*
 * Reports a conference group edit with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface EditConfgroupView extends BaseConfGroupView {

    void onEditConfgroupSuccess(String msg);

    void onError(String error);
}
