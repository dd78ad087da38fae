/*
 * Base contract whose onError(String) delivers failure messages for live operations to the
 * interfaces extending it.
 */
package com.ralnoren.khb.view.live;

public interface BaseLiveView {

    void onError(String error);
}
