/*
 * A periodic task that plays out a fling on a WheelView by changing the wheel's fields directly.
 * Each run moves totalScrollY by one velocity step, cuts the speed by 20 toward zero and posts
 * message 1000 to the wheel's handler. When the speed is no longer above 20, it calls cancelFuture
 * and posts 2000 instead. On a wheel that does not loop, the offset is pinned at the first or last
 * item and the speed is set to ±40, which the same run's decay brings to ±20, so the next run ends
 * the fling.
 */
package com.ralnoren.khb.widget.TimeOrOptionSelector.lib;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    float currentVelocity;
    final float velocityY;
    final WheelView loopView;

    InertiaTimerTask(WheelView loopview, float velocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = velocityY;
        // Integer.MAX_VALUE marks that the starting speed has not been taken from velocityY yet.
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            // The starting speed is capped at ±2000; for example -3500 becomes -2000.
            if (Math.abs(this.velocityY) > 2000f) {
                if (this.velocityY > 0.0f) {
                    this.currentVelocity = 2000f;
                } else {
                    this.currentVelocity = -2000f;
                }
            } else {
                this.currentVelocity = this.velocityY;
            }
        }
        if ((Math.abs(this.currentVelocity) < 0.0f)
                || (Math.abs(this.currentVelocity) > 20.0f)) {
            // Step per run is velocity/100, cut toward zero: 2000 gives 20 pixels, and a positive
            // velocity lowers totalScrollY.
            int velocityFlag = (int) (this.currentVelocity * 10.0F / 1000.0F);
            this.loopView.totalScrollY = this.loopView.totalScrollY
                    - velocityFlag;
            if (!this.loopView.isLoop) {
                float itemHeight = this.loopView.itemHeight;
                // Limits are offsets relative to initPosition: with 10 items, initPosition 2 and
                // itemHeight 50, top is -100 and bottom is 350.
                float top = -this.loopView.initPosition * itemHeight;
                float bottom = (this.loopView.getItemsCount() - 1 - this.loopView.initPosition)
                        * itemHeight;
                // Within a quarter item of an edge, the limit becomes the offset before this step,
                // so the clamp below compares against that.
                if ((this.loopView.totalScrollY - itemHeight * 0.25D < top)) {
                    top = this.loopView.totalScrollY + velocityFlag;
                } else if ((this.loopView.totalScrollY + itemHeight * 0.25D > bottom)) {
                    bottom = this.loopView.totalScrollY + velocityFlag;
                }
                if (this.loopView.totalScrollY <= top) {
                    this.currentVelocity = 40f;
                    this.loopView.totalScrollY = (int) top;
                } else if (this.loopView.totalScrollY >= bottom) {
                    this.loopView.totalScrollY = (int) bottom;
                    this.currentVelocity = -40f;
                }
            }
            // Decays by 20 per run toward zero: a speed of 2000 reaches 20 after 99 runs, and the
            // run after that stops.
            if (this.currentVelocity < 0.0D)
                this.currentVelocity = (this.currentVelocity + 20.0F);
            else {
                this.currentVelocity = (this.currentVelocity - 20.0F);
            }
            this.loopView.handler.sendEmptyMessage(1000);
        } else {
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(2000);
        }
    }
}
