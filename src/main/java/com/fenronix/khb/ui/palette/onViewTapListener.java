package com.fenronix.khb.ui.palette;

import android.view.View;

/**
 * 画板上的单击回调（短按且几乎没有移动）
 */
public interface onViewTapListener {
    void tap(View view);
}
