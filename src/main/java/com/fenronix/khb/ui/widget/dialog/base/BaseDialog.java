package com.fenronix.khb.ui.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.animation.BaseAnimatorSet;

/**
 * 对话框基类。子类在 onCreateView 中创建内容，在 setUiBeforeShow 中每次显示前刷新界面；
 * 宽高按屏幕比例设置（0 为自适应），可设置显示与消失动画。T 为子类自身，便于链式调用。
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context context;
    protected DisplayMetrics dm;
    /** 宽度占屏幕宽度的比例，0 为自适应 */
    protected float widthScale;
    /** 高度占屏幕高度的比例，0 为自适应 */
    protected float heightScale;
    private View mContentView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissing;

    public BaseDialog(Context context) {
        this(context, R.style.dialogTranslucent);
    }

    public BaseDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        dm = context.getResources().getDisplayMetrics();
    }

    /**
     * 创建对话框内容，在 onCreate 中调用一次
     */
    public abstract View onCreateView();

    /**
     * 每次显示前调用，在 onCreateView 之后
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = onCreateView();
        setContentView(mContentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        int width = widthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * widthScale);
        int height = heightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * heightScale);
        getWindow().setLayout(width, height);
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView, null);
        }
    }

    /**
     * 有消失动画时先播放动画，结束后再真正关闭
     */
    @Override
    public void dismiss() {
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mIsDismissing) {
            return;
        }
        mIsDismissing = true;
        mDismissAnim.playOn(mContentView, new Runnable() {
            @Override
            public void run() {
                mIsDismissing = false;
                // 还原动画改过的属性，下次显示时内容可见
                mContentView.setAlpha(1f);
                mContentView.setScaleX(1f);
                mContentView.setScaleY(1f);
                mContentView.setTranslationY(0f);
                superDismiss();
            }
        });
    }

    private void superDismiss() {
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * dm.density + 0.5f);
    }
}
