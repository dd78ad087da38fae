package com.ralnoren.khb.widget.AlertView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.khb.R;

/**
 * A choice dialog: ActionSheet lists the destructive items at the bottom of the screen above a
 * separate cancel button; Alert shows title, message and the buttons in a row in the centre.
 * A tap dismisses it and tells the OnItemClickListener the item's position in setDestructive's
 * order, or -1 for cancel. It is not cancelable from outside until setCancelable(true).
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int CANCEL_POSITION = -1;
    private static final int DESTRUCTIVE_COLOR = 0xFFFF3B30;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    private final Builder builder;
    private final Context context;
    private final Dialog dialog;

    private AlertView(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = builder.style == Style.ActionSheet ? createActionSheet() : createAlert();
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(builder.style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
    }

    private View createActionSheet() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), 0, dp(8), dp(8));
        LinearLayout group = createGroup();
        addHeader(group);
        for (int i = 0; i < builder.destructive.length; i++) {
            if (group.getChildCount() > 0) {
                group.addView(createDivider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            group.addView(createButton(builder.destructive[i], DESTRUCTIVE_COLOR, i),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        }
        root.addView(group);
        if (builder.cancel != null) {
            LinearLayout cancelGroup = createGroup();
            TextView cancel = createButton(builder.cancel, context.getResources().getColor(R.color.mainColor), CANCEL_POSITION);
            cancel.setTypeface(Typeface.DEFAULT_BOLD);
            cancelGroup.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(8);
            root.addView(cancelGroup, params);
        }
        return root;
    }

    private View createAlert() {
        LinearLayout root = new LinearLayout(context);
        root.setPadding(dp(40), 0, dp(40), 0);
        LinearLayout group = createGroup();
        addHeader(group);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.cancel != null) {
            buttons.addView(createButton(builder.cancel, context.getResources().getColor(R.color.mainColor), CANCEL_POSITION),
                    new LinearLayout.LayoutParams(0, dp(48), 1f));
        }
        for (int i = 0; i < builder.destructive.length; i++) {
            if (buttons.getChildCount() > 0) {
                buttons.addView(createDivider(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            buttons.addView(createButton(builder.destructive[i], DESTRUCTIVE_COLOR, i), new LinearLayout.LayoutParams(0, dp(48), 1f));
        }
        if (group.getChildCount() > 0) {
            group.addView(createDivider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        group.addView(buttons);
        root.addView(group, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Title and message, each only when set.
     */
    private void addHeader(LinearLayout group) {
        if (builder.title == null && builder.message == null) {
            return;
        }
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(dp(16), dp(16), dp(16), dp(16));
        if (builder.title != null) {
            TextView title = createText(builder.title, context.getResources().getColor(R.color.largeTextColor), 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            header.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.message != null) {
            TextView message = createText(builder.message, context.getResources().getColor(R.color.smallTextColor), 15);
            message.setGravity(builder.messageGravity);
            message.setPadding(0, builder.title != null ? dp(8) : 0, 0, 0);
            header.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        group.addView(header);
    }

    private LinearLayout createGroup() {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        group.setBackground(background);
        return group;
    }

    private TextView createButton(String text, int color, final int position) {
        TextView button = createText(text, color, 17);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            dismiss();
            if (builder.onItemClickListener != null) {
                builder.onItemClickListener.onItemClick(AlertView.this, position);
            }
        });
        return button;
    }

    private TextView createText(String text, int color, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(size);
        return textView;
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(DIVIDER_COLOR);
        return divider;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Whether a tap outside or the back key closes it (no item is reported then).
     */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String message;
        private int messageGravity = Gravity.CENTER;
        private String cancel;
        private String[] destructive = new String[0];
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Null shows no message.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * gravity is "left", "right" or anything else for centred.
         */
        public Builder setMessage(String message, String gravity) {
            this.message = message;
            if ("left".equals(gravity)) {
                messageGravity = Gravity.START;
            } else if ("right".equals(gravity)) {
                messageGravity = Gravity.END;
            } else {
                messageGravity = Gravity.CENTER;
            }
            return this;
        }

        /**
         * Null shows no cancel button.
         */
        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * The choices, reported as positions 0, 1, … in this order.
         */
        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
