package com.fenronix.khb.ui.widget.arcmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.fenronix.khb.R;

/**
 * 扇形菜单的子项布局：展开时子项沿 fromDegrees 到 toDegrees 的圆弧排开，
 * 收起时全部叠在中心并隐藏。角度以 x 轴正方向为 0°，顺时针增加。
 */
public class ArcLayout extends ViewGroup {

    private static final int CHILD_PADDING = 5;

    private int mChildSize;
    private float mFromDegrees = 270f;
    private float mToDegrees = 360f;
    private int mMinRadius = 100;
    private int mRadius;
    private boolean mExpanded = false;

    public ArcLayout(Context context) {
        super(context);
        mChildSize = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChildSize = (int) (40 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcLayout, 0, 0);
            mFromDegrees = a.getFloat(R.styleable.ArcLayout_fromDegrees, mFromDegrees);
            mToDegrees = a.getFloat(R.styleable.ArcLayout_toDegrees, mToDegrees);
            mChildSize = Math.max(a.getDimensionPixelSize(R.styleable.ArcLayout_childSize, mChildSize), 0);
            a.recycle();
        }
    }

    /**
     * 子项之间留出 CHILD_PADDING 时所需的半径，不小于 minRadius
     */
    private int computeRadius() {
        int count = getChildCount();
        if (count < 2) {
            return mMinRadius;
        }
        float arc = Math.abs(mToDegrees - mFromDegrees);
        // 整圆时首尾相接，n 项有 n 个间隔，否则 n - 1 个
        float perDegrees = arc >= 360 ? arc / count : arc / (count - 1);
        double perRadians = Math.toRadians(perDegrees);
        int perHalf = (mChildSize + CHILD_PADDING) / 2;
        int radius = perRadians == 0 ? mMinRadius : (int) (perHalf / Math.sin(perRadians / 2));
        return Math.max(radius, mMinRadius);
    }

    private Rect computeChildFrame(int index, boolean expanded) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int count = getChildCount();
        float arc = mToDegrees - mFromDegrees;
        float perDegrees = count < 2 ? 0 : (Math.abs(arc) >= 360 ? arc / count : arc / (count - 1));
        int radius = expanded ? mRadius : 0;
        double radians = Math.toRadians(mFromDegrees + index * perDegrees);
        int x = centerX + (int) (radius * Math.cos(radians));
        int y = centerY + (int) (radius * Math.sin(radians));
        int half = mChildSize / 2;
        return new Rect(x - half, y - half, x + half, y + half);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mRadius = computeRadius();
        int size = 2 * mRadius + mChildSize + CHILD_PADDING
                + Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(size, size);
        int childSpec = MeasureSpec.makeMeasureSpec(mChildSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect frame = computeChildFrame(i, mExpanded);
            child.layout(frame.left, frame.top, frame.right, frame.bottom);
            if (child.getAnimation() == null) {
                child.setVisibility(mExpanded ? VISIBLE : INVISIBLE);
            }
        }
    }

    /**
     * 切换展开/收起状态
     *
     * @param showAnimation 是否带位移动画
     */
    public void switchState(boolean showAnimation) {
        boolean expanding = !mExpanded;
        int count = getChildCount();
        if (showAnimation) {
            for (int i = 0; i < count; i++) {
                bindChildAnimation(getChildAt(i), i, expanding);
            }
        }
        mExpanded = expanding;
        requestLayout();
        invalidate();
    }

    private void bindChildAnimation(final View child, int index, final boolean expanding) {
        Rect from = computeChildFrame(index, !expanding);
        Rect to = computeChildFrame(index, expanding);
        Animation animation = new TranslateAnimation(from.left - to.left, 0, from.top - to.top, 0);
        animation.setDuration(300);
        // 越靠后的子项越晚开始，形成依次弹出/收回的效果
        animation.setStartOffset(index * 30L);
        animation.setInterpolator(expanding ? new DecelerateInterpolator() : new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        child.clearAnimation();
                        child.setVisibility(mExpanded ? VISIBLE : INVISIBLE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        child.setVisibility(VISIBLE);
        child.startAnimation(animation);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setArc(float fromDegrees, float toDegrees) {
        if (mFromDegrees == fromDegrees && mToDegrees == toDegrees) {
            return;
        }
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        requestLayout();
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
        requestLayout();
    }

    public int getChildSize() {
        return mChildSize;
    }

    public void setChildSize(int size) {
        if (mChildSize == size || size < 0) {
            return;
        }
        mChildSize = size;
        requestLayout();
    }
}
