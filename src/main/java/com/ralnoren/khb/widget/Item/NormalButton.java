/*
 * A single text view styled as a button by a model attribute. "RED", "BLUE" and "BLUE_WHITE" each
 * pick a matching text colour state list and background selector; any other value keeps the
 * styling from the layout. The enabled state is kept the same on the container and the text view
 * through setEnable, and it starts enabled.
 */
package com.ralnoren.khb.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnoren.khb.R;

public class NormalButton extends FrameLayout {
    private String mModel;
    private String mName;
    private TextView mButton;

    /**
     * Skips initAttrs, so model and name stay null: the switch takes the default branch and the
     * text is set to null.
     */
    @RequiresApi(api = 23)
    public NormalButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NormalButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public NormalButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    /**
     * Index 0 holds the model and index 1 the label, in the order of the normal_button styleable.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.normal_button);
        mModel = mTypedArray.getString(0);
        mName = mTypedArray.getString(1);
        mTypedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating against this view with attachToRoot false gives the text view FrameLayout
        // layout params from its root; it is attached by addView below.
        mButton = (TextView) layoutInflater.inflate(R.layout.widget_layout_normal_button, this, false);
        // Null maps to "" because switching on a null String throws a NullPointerException.
        switch (mModel == null ? "" : mModel) {
            case "RED":
                mButton.setTextColor(context.getResources().getColorStateList(R.color.text_white_red_selector));
                mButton.setBackground(context.getResources().getDrawable(R.drawable.btn_red_circle_back_selector));
                break;
            case "BLUE":
                mButton.setTextColor(context.getResources().getColorStateList(R.color.text_white_blue_selector));
                mButton.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_circle_back_selector));
                break;
            case "BLUE_WHITE":
                mButton.setTextColor(context.getResources().getColorStateList(R.color.text_blue_white_selector));
                mButton.setBackground(context.getResources().getDrawable(R.drawable.btn_white_circle_back_selector));
                break;
            // Matching is case-sensitive, so a value such as "red" also falls through and keeps
            // the layout's own colours.
            default:
                break;
        }
        mButton.setText(mName);
        setEnable(true);
        addView(mButton);
    }

    /**
     * Both views are set, so the text view's state selectors and the container's own enabled flag
     * always match.
     */
    public void setEnable(boolean enable) {
        mButton.setEnabled(enable);
        setEnabled(enable);
    }

    public TextView getmButton() {
        return mButton;
    }
}
