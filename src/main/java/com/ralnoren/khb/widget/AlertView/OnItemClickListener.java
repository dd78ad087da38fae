/*
 * Listener for item clicks, given the source object and the clicked position.
 */
package com.ralnoren.khb.widget.AlertView;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
