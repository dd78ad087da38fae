/*
 * Gesture listener for a WheelView that passes each fling's vertical velocity to the wheel's
 * scrollBy and reports the fling as handled; other gestures keep the defaults of
 * SimpleOnGestureListener.
 */
package com.ralnoren.khb.widget.TimeOrOptionSelector.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView loopView;

    LoopViewGestureListener(WheelView loopView) {
        super();
        this.loopView = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
                                 float velocityX, float velocityY) {
        // The horizontal velocity is not used; only vertical movement drives the wheel.
        this.loopView.scrollBy(velocityY);
        return true;
    }
}
