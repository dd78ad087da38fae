package com.ralnoren.khb.widget.Common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An entry of an icon above its label: the layout gives android:drawableTop and android:text, and
 * both are centred.
 */
public class ImageTextView extends TextView {

    public ImageTextView(Context context) {
        super(context);
        initView();
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
