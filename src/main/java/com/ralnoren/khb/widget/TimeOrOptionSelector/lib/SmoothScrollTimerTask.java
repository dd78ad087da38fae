package com.ralnoren.khb.widget.TimeOrOptionSelector.lib;

import java.util.TimerTask;

/**
 * One tick of settling: it moves the wheel a tenth of the way (at least a pixel) to the nearest
 * item, and once there reports the selection.
 */
final class SmoothScrollTimerTask extends TimerTask {
    final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopView) {
        super();
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        float itemHeight = loopView.itemHeight;
        float target = Math.round(loopView.totalScrollY / itemHeight) * itemHeight;
        float rest = target - loopView.totalScrollY;
        if (Math.abs(rest) <= 1f) {
            loopView.totalScrollY = target;
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
            return;
        }
        float step = rest * 0.1f;
        if (Math.abs(step) < 1f) {
            step = rest > 0 ? 1f : -1f;
        }
        loopView.totalScrollY += step;
        loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
