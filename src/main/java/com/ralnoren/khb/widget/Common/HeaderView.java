package com.ralnoren.khb.widget.Common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnoren.khb.R;

/**
 * Title bar of a screen: a centred title with a text button on each side. A side button shows
 * once its text is set; taps go to the OnBtnClickListener.
 */
public class HeaderView extends FrameLayout {

    private TextView mTvLeft;
    private TextView mTvHeader;
    private TextView mTvRight;
    private OnBtnClickListener onBtnClickListener;

    public HeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setMinimumHeight(dp(48));
        setBackgroundColor(context.getResources().getColor(R.color.white));
        int mainColor = context.getResources().getColor(R.color.mainColor);
        // 右侧按钮不可用时显示灰色
        ColorStateList btnColors = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{0xFFBBBBBB, mainColor});

        mTvHeader = new TextView(context);
        mTvHeader.setTextColor(context.getResources().getColor(R.color.largeTextColor));
        mTvHeader.setTextSize(18);
        mTvHeader.setMaxLines(1);
        mTvHeader.setEllipsize(TextUtils.TruncateAt.END);
        mTvHeader.setPadding(dp(72), 0, dp(72), 0);
        mTvHeader.setGravity(Gravity.CENTER);
        addView(mTvHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mTvLeft = createButton(context, btnColors);
        addView(mTvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        mTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick();
                }
            }
        });

        mTvRight = createButton(context, btnColors);
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick();
                }
            }
        });
    }

    private TextView createButton(Context context, ColorStateList colors) {
        TextView button = new TextView(context);
        button.setTextColor(colors);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setVisibility(GONE);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public HeaderView setHeader(String header) {
        mTvHeader.setText(header);
        return this;
    }

    /**
     * Sets the left button's text and shows it.
     */
    public HeaderView setLeftText(String text) {
        mTvLeft.setText(text);
        mTvLeft.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Sets the right button's text and shows it.
     */
    public HeaderView setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
        return this;
    }

    /**
     * A disabled right button is greyed and ignores taps.
     */
    public void setRightBtnEnable(boolean enable) {
        mTvRight.setEnabled(enable);
    }

    public void setRightBtnVisible(boolean visible) {
        mTvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
