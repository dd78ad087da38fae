/*
 * Reports the append-from-group operation with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.confgroup;

public interface AppendFromConfgroupView extends BaseConfGroupView {

    void onAppendFromConfgroupSuccess(String msg);

    void onError(String error);
}
