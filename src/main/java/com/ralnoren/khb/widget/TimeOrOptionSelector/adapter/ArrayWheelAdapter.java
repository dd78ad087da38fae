package com.ralnoren.khb.widget.TimeOrOptionSelector.adapter;

import java.util.List;

/**
 * WheelAdapter over a list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int indexOf(T value) {
        return items.indexOf(value);
    }
}
