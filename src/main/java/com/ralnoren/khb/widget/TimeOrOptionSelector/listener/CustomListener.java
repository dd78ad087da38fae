package com.ralnoren.khb.widget.TimeOrOptionSelector.listener;

import android.view.View;

/**
 * Receives the view inflated from the picker's custom layout, to find and wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
