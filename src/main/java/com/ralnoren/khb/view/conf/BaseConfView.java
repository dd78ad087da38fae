/*
 * Base contract whose onError(String) delivers a failure message for conference operations.
 */
package com.ralnoren.khb.view.conf;

public interface BaseConfView {

    void onError(String error);
}
