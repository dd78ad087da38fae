package com.fenronix.khb.ui.widget.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 生成圆角背景和列表项按压背景
 */
public class CornerUtils {

    /**
     * 四角同一半径的纯色背景
     */
    public static Drawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);
        bg.setColor(bgColor);
        return bg;
    }

    /**
     * 纯色背景，radii 依次为左上、右上、右下、左下各两个值
     */
    public static Drawable cornerDrawable(int bgColor, float[] radii) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(radii);
        bg.setColor(bgColor);
        return bg;
    }

    private static StateListDrawable selector(Drawable normal, Drawable pressed) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * 有标题时的列表项：只有最后一项带下方圆角
     */
    public static StateListDrawable listItemSelector(float radius, int normalColor, int pressColor,
                                                     boolean isLastPostion) {
        float r = isLastPostion ? radius : 0;
        float[] radii = new float[]{0, 0, 0, 0, r, r, r, r};
        return selector(cornerDrawable(normalColor, radii), cornerDrawable(pressColor, radii));
    }

    /**
     * 无标题时的列表项：只有一项时四角圆角，否则第一项带上方圆角、最后一项带下方圆角
     */
    public static StateListDrawable listItemSelector(float radius, int normalColor, int pressColor,
                                                     int itemTotalSize, int itemPosition) {
        float top = itemPosition == 0 ? radius : 0;
        float bottom = itemPosition == itemTotalSize - 1 ? radius : 0;
        float[] radii = new float[]{top, top, top, top, bottom, bottom, bottom, bottom};
        return selector(cornerDrawable(normalColor, radii), cornerDrawable(pressColor, radii));
    }
}
