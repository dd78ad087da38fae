/*
 * Two-outcome callback: success with no data, or failure with an int reason and its text.
 */
package com.fenronix.khb.callback;

public interface EnterConfListener {
    void onEnterSuccess();

    void onEnterFail(int reason,String reasonStr);
}
