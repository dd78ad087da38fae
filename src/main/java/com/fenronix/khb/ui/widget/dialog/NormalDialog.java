package com.fenronix.khb.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.khb.ui.widget.dialog.base.BaseDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.utils.CornerUtils;

/**
 * 提示对话框：标题、内容、左右两个按钮（取消 / 确定）。
 * style 0 标题居左且下方有分隔线，style 1 标题和内容居中。
 */
public class NormalDialog extends BaseDialog<NormalDialog> {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private int style = STYLE_ONE;
    private String title = "";
    private float titleTextSize_SP = 22f;
    private int titleTextColor = Color.parseColor("#61AEDC");
    private String content = "";
    private float contentTextSize_SP = 17f;
    private int contentTextColor = Color.parseColor("#383838");
    private int leftBtnTextColor = Color.parseColor("#8a000000");
    private int rightBtnTextColor = Color.parseColor("#8a000000");
    private int dividerColor = Color.parseColor("#DCDCDC");
    private float cornerRadius_DP = 5;
    private OnBtnClickL onBtnClickL;
    private OnBtnClickL onBtnRightClickL;

    private LinearLayout ll_container;
    private TextView tv_title;
    private View v_line_title;
    private TextView tv_content;
    private TextView tv_btn_left;
    private TextView tv_btn_right;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        ll_container = new LinearLayout(context);
        ll_container.setOrientation(LinearLayout.VERTICAL);

        tv_title = new TextView(context);
        tv_title.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(10));
        ll_container.addView(tv_title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        v_line_title = new View(context);
        ll_container.addView(v_line_title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp2px(1)));

        tv_content = new TextView(context);
        tv_content.setPadding(dp2px(20), dp2px(10), dp2px(20), dp2px(10));
        ll_container.addView(tv_content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        View v_line_horizontal = new View(context);
        v_line_horizontal.setBackgroundColor(dividerColor);
        ll_container.addView(v_line_horizontal, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout ll_btns = new LinearLayout(context);
        ll_btns.setOrientation(LinearLayout.HORIZONTAL);
        tv_btn_left = createBtn(android.R.string.cancel);
        ll_btns.addView(tv_btn_left, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        View v_line_vertical = new View(context);
        v_line_vertical.setBackgroundColor(dividerColor);
        ll_btns.addView(v_line_vertical, new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
        tv_btn_right = createBtn(android.R.string.ok);
        ll_btns.addView(tv_btn_right, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        ll_container.addView(ll_btns);

        return ll_container;
    }

    private TextView createBtn(int textRes) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        tv.setText(textRes);
        return tv;
    }

    @Override
    public void setUiBeforeShow() {
        float radius = dp2px(cornerRadius_DP);
        ll_container.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, radius));

        boolean center = style == STYLE_TWO;
        tv_title.setText(title);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize_SP);
        tv_title.setTextColor(titleTextColor);
        tv_title.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        v_line_title.setBackgroundColor(titleTextColor);
        v_line_title.setVisibility(center ? View.GONE : View.VISIBLE);

        tv_content.setText(content);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize_SP);
        tv_content.setTextColor(contentTextColor);
        tv_content.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL);

        tv_btn_left.setTextColor(leftBtnTextColor);
        tv_btn_right.setTextColor(rightBtnTextColor);
        tv_btn_left.setBackgroundDrawable(CornerUtils.listItemSelector(radius, Color.TRANSPARENT,
                dividerColor, 2, 0));
        tv_btn_right.setBackgroundDrawable(CornerUtils.listItemSelector(radius, Color.TRANSPARENT,
                dividerColor, 2, 1));

        // 没有设置监听的按钮只关闭对话框
        tv_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickL != null) {
                    onBtnClickL.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        tv_btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnRightClickL != null) {
                    onBtnRightClickL.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * 依次为左、右按钮设置点击监听
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length > 0) {
            onBtnClickL = onBtnClickLs[0];
        }
        if (onBtnClickLs.length > 1) {
            onBtnRightClickL = onBtnClickLs[1];
        }
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize_SP) {
        this.titleTextSize_SP = titleTextSize_SP;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    /**
     * 依次为左、右按钮文字颜色
     */
    public NormalDialog btnTextColor(int... btnTextColors) {
        if (btnTextColors.length > 0) {
            leftBtnTextColor = btnTextColors[0];
        }
        if (btnTextColors.length > 1) {
            rightBtnTextColor = btnTextColors[1];
        }
        return this;
    }
}
