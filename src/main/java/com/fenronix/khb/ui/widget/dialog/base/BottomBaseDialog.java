package com.fenronix.khb.ui.widget.dialog.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.animation.BaseAnimatorSet;

/**
 * 从屏幕底部滑出的对话框基类。animateView 不为空时，对话框显示期间它会略微缩小。
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    protected View animateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        this(context, animateView, R.style.dialogTranslucent);
    }

    public BottomBaseDialog(Context context, View animateView, int style) {
        super(context, style);
        this.animateView = animateView;
        showAnim(new SlideBottom(true));
        dismissAnim(new SlideBottom(false));
    }

    @Override
    protected void onStart() {
        getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
        if (animateView != null) {
            animateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300).start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animateView != null) {
            animateView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    /**
     * 从底部滑入 / 滑出到底部
     */
    private static class SlideBottom extends BaseAnimatorSet {
        private boolean mEnter;

        SlideBottom(boolean enter) {
            mEnter = enter;
        }

        @Override
        protected Animator[] createAnimators(View view) {
            float distance = view.getResources().getDisplayMetrics().heightPixels;
            return new Animator[]{ObjectAnimator.ofFloat(view, "translationY",
                    mEnter ? distance : 0, mEnter ? 0 : distance)};
        }
    }
}
