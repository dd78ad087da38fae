/*
 * Listener told when an alert is dismissed, given the dismissed object.
 */
package com.ralnoren.khb.widget.AlertView;

public interface OnDismissListener {
    void onDismiss(Object o);
}
