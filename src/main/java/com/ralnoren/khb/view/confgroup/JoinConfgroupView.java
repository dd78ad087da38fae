/*
 * Reports joining a conference group with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface JoinConfgroupView extends BaseConfGroupView {

    void onJoinConfGroupSuccess(String msg);

    void onError(String error);
}
