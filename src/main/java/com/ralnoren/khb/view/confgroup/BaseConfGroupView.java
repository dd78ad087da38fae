/*
 * Marker interface with no methods, so interfaces extending it declare their own onError
 * callbacks.
 */
package com.ralnoren.khb.view.confgroup;

public interface BaseConfGroupView {
}
