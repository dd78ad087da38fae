package com.ralnoren.khb.widget.TimeOrOptionSelector.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Carries the timer tasks' requests to the UI thread: 1000 redraws, 2000 settles the wheel on the
 * nearest item, 3000 reports the selected item.
 */
final class MessageHandler extends Handler {
    static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    static final int WHAT_SMOOTH_SCROLL = 2000;
    static final int WHAT_ITEM_SELECTED = 3000;

    final WheelView loopView;

    MessageHandler(WheelView loopView) {
        super(Looper.getMainLooper());
        this.loopView = loopView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                loopView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                loopView.smoothScroll();
                break;
            case WHAT_ITEM_SELECTED:
                loopView.onItemSelected();
                break;
            default:
                break;
        }
    }
}
