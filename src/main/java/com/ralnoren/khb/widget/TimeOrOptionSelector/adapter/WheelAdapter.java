/*
 * Data source for a wheel: item count, item at a position, and position of a value.
 */
package com.ralnoren.khb.widget.TimeOrOptionSelector.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int position);

    int indexOf(T value);
}
