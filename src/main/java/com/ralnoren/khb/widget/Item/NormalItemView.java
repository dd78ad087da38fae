/*
 * A row of a title, a subtitle and an optional image, filled once from the normalItem attributes.
 * The image is GONE unless the image attribute is true, and the title colour comes from an
 * attribute that defaults to opaque black. After construction only the two texts and the title's
 * enabled state can be changed.
 */
package com.ralnoren.khb.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnoren.khb.R;

public class NormalItemView extends FrameLayout {

    private String tvName;
    private String tvSubName;
    private TextView mTvName;
    private TextView mTvSubName;
    private boolean mImageEnable;
    private ImageView mImage;
    /**
     * ARGB opaque black, kept by the Context-only constructor and used as the fallback when the
     * XML sets no colour.
     */
    private int mTextColor = 0xFF000000;

    /**
     * Skips initAttrs: both texts are null, the image is hidden because mImageEnable is false, and
     * the title is black.
     */
    public NormalItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NormalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public NormalItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.normalItem);
        tvName = mTypedArray.getString(1);
        tvSubName = mTypedArray.getString(2);
        // Index 0 is the image flag, 1 the title, 2 the subtitle and 3 the colour, following the
        // normalItem styleable order.
        mImageEnable = mTypedArray.getBoolean(0, false);
        mTextColor = mTypedArray.getColor(3, 0xFF000000);
        mTypedArray.recycle();
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are dropped before addView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_layout_normal_item, null);
        mImage = (ImageView) view.findViewById(R.id.image);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvSubName = (TextView) view.findViewById(R.id.tv_subName);
        mTvName.setText(tvName);
        mTvName.setTextColor(mTextColor);
        mTvSubName.setText(tvSubName);
        if (mImageEnable) {
            mImage.setVisibility(VISIBLE);
        } else {
            mImage.setVisibility(GONE);
        }

        addView(view);
    }

    /**
     * Only the container and the title follow the enabled state; the subtitle and the image keep
     * theirs.
     */
    public void setEnable(boolean enable) {
        this.setEnabled(enable);
        mTvName.setEnabled(enable);
    }

    public void setTvName(String name) {
        mTvName.setText(name);
    }

    public void setTvSubName(String name) {
        mTvSubName.setText(name);
    }
}
