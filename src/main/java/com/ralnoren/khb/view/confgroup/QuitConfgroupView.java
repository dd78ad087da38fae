/*
 * Reports quitting a conference group with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface QuitConfgroupView extends BaseConfGroupView {

    void onQuitConfgroupSuccess(String msg);

    void onError(String error);
}
