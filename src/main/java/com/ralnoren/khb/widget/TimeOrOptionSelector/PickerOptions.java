package com.ralnoren.khb.widget.TimeOrOptionSelector;

import android.content.Context;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.Calendar;

/**
 * Settings gathered by the pickers' builders; text sizes are in sp.
 */
class PickerOptions {
    final Context context;
    int layoutRes;
    CustomListener customListener;
    String textContentTitle = "";
    String textContentCancel;
    String textContentConfirm;
    int textColorTitle;
    int textColorCancel;
    int textColorConfirm;
    int bgColorTitle;
    int bgColorWheel = 0xFFFFFFFF;
    int textSizeTitle = 18;
    int textSizeSubmitCancel = 17;
    int textSizeContent = 18;
    boolean isDialog;
    boolean cancelable = true;
    boolean cyclic;
    boolean isCenterLabel = true;
    // 年、月、日、时、分、秒 (time picker only)
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    String[] labels = new String[6];
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    PickerOptions(Context context) {
        this.context = context;
        textContentCancel = context.getString(R.string.cancel_);
        textContentConfirm = context.getString(R.string.certain_);
        textColorTitle = context.getResources().getColor(R.color.largeTextColor);
        textColorCancel = context.getResources().getColor(R.color.mainColor);
        textColorConfirm = textColorCancel;
        bgColorTitle = context.getResources().getColor(R.color.pickerview_bg_topbar);
    }
}
