package com.ralnoren.khb.widget.Common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnoren.khb.R;

/**
 * A rounded search bar: a search icon and a one-line field; callers watch the field from
 * getEtSearch().
 */
public class SearchView extends LinearLayout {

    private EditText mEtSearch;

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(dp(10), 0, dp(10), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.backgroundColorNormal));
        background.setCornerRadius(dp(18));
        box.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_search);
        box.addView(icon, new LayoutParams(dp(24), dp(24)));

        mEtSearch = new EditText(context);
        mEtSearch.setBackground(null);
        mEtSearch.setPadding(dp(6), dp(6), dp(6), dp(6));
        mEtSearch.setSingleLine(true);
        mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtSearch.setHint(android.R.string.search_go);
        mEtSearch.setTextSize(15);
        box.addView(mEtSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EditText getEtSearch() {
        return mEtSearch;
    }
}
