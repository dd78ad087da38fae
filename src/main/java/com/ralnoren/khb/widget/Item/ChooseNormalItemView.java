/*
 * A row of a toggle button and a name label, configured once from the chooseNormalItemView
 * attributes when inflated from XML. initAttrs must run before initView, because initView reads
 * the fields it fills. After construction only the toggle is exposed for state changes, and the
 * label text can be replaced.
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
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralnoren.khb.R;

public class ChooseNormalItemView extends FrameLayout {
    private ToggleButton mTbtn;
    private TextView mTvName;
    private String mName;
    /**
     * From XML the checked state defaults to true when the attribute is absent; false applies only
     * to the Context-only constructor.
     */
    private boolean mChecked = false;//选中初始状态
    private boolean mCheckEnable = true;//checkable初始状态
    /**
     * Left false by the Context-only constructor, so that path shows a disabled label, while XML
     * defaults it to true.
     */
    private boolean mTextEnable;//文字是否可用

    /**
     * Skips initAttrs: the name is null, the toggle is unchecked and enabled, and the label is
     * disabled.
     */
    public ChooseNormalItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChooseNormalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public ChooseNormalItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.chooseNormalItemView);
        // Indices follow the attribute order in the styleable array, so reordering its declaration
        // changes which value lands in each field.
        mName = mTypedArray.getString(2);
        mChecked = mTypedArray.getBoolean(1, true);
        mCheckEnable = mTypedArray.getBoolean(0, true);
        mTextEnable = mTypedArray.getBoolean(3, true);
        mTypedArray.recycle();
    }

    private void initView(Context context) {
        // No parent is given, so the layout root's layout_ attributes are dropped before addView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_layout_choose_normal_item, null);
        mTbtn = (ToggleButton) view.findViewById(R.id.tb_choose);
        mTbtn.setChecked(mChecked);
        mTbtn.setEnabled(mCheckEnable);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvName.setText(mName);
        mTvName.setEnabled(mTextEnable);
        addView(view);
    }


    public ToggleButton getmTbtn() {
        return mTbtn;
    }

    public void setmTvName(String name) {
        mTvName.setText(name);
    }
}
