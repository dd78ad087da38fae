package com.fenronix.khb.ui.widget.dialog.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 由小放大并淡入
 */
public class ZoomInEnter extends BaseAnimatorSet {

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
