/*
 * Reports removal from a conference group with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface RemoveFromConfgroupView extends BaseConfGroupView {

    void onRemoveFromConfgroupSuccess(String msg);

    void onError(String error);
}
