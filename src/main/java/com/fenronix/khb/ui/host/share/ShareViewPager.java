/*
 * A ViewPager whose swiping can be switched off: while noScroll is true, both touch methods return
 * false, so the pager neither intercepts nor handles gestures and child views still get them.
 */
package com.fenronix.khb.ui.host.share;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ShareViewPager extends ViewPager {

    private boolean noScroll = false;

    public ShareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ShareViewPager(Context context) {
        super(context);
    }
    /**
     * Takes effect from the next touch event.
     */
    public void setNoScroll( boolean noScroll ) {

        this.noScroll = noScroll;
    }
    @Override
    public boolean onTouchEvent( MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown by the parent's interception is caught and counted as
        // not intercepting.
        try {
            if (noScroll) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch ( IllegalArgumentException ex) {
            return false;
        }
    }
}
