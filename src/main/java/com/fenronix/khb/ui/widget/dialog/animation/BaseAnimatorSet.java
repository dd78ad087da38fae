package com.fenronix.khb.ui.widget.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框显示/消失动画的基类，子类给出作用在内容 View 上的一组动画
 */
public abstract class BaseAnimatorSet {

    protected long duration = 300;

    /**
     * 作用在 view 上、同时播放的动画
     */
    protected abstract Animator[] createAnimators(View view);

    /**
     * 在 view 上播放，结束后执行 onEnd（可为 null）
     */
    public void playOn(View view, final Runnable onEnd) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createAnimators(view));
        set.setDuration(duration);
        if (onEnd != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        set.start();
    }
}
