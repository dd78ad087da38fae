/*
 * Reports conference group creation with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface CreateConfgroupView extends BaseConfGroupView {

    void onCreateConfgroupSuccess(String msg);

    void onError(String error);
}
