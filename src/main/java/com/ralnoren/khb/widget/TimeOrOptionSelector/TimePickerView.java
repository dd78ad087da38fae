package com.ralnoren.khb.widget.TimeOrOptionSelector;

import android.content.Context;
import android.view.View;

import com.ralnoren.khb.widget.TimeOrOptionSelector.adapter.ArrayWheelAdapter;
import com.ralnoren.khb.widget.TimeOrOptionSelector.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second (setType picks the ones shown). Years,
 * months and days stay inside the range date; the month and day wheels are refilled when the year
 * or month changes.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    private final OnTimeSelectListener timeSelectListener;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar startDate;
    private final Calendar endDate;

    private TimePickerView(Builder builder) {
        super(builder.options);
        timeSelectListener = builder.timeSelectListener;
        PickerOptions options = builder.options;
        startDate = options.startDate != null ? options.startDate : newCalendar(1900, 0, 1);
        endDate = options.endDate != null ? options.endDate : newCalendar(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        // 默认时间不在范围内时取最近的一端
        if (date.before(startDate)) {
            date = (Calendar) startDate.clone();
        } else if (date.after(endDate)) {
            date = (Calendar) endDate.clone();
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        setRange(wheels[YEAR], startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonths(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, date.get(Calendar.MINUTE));
        setRange(wheels[5], 0, 59, date.get(Calendar.SECOND));
        wheels[YEAR].setOnItemSelectedListener(index -> fillMonths(value(MONTH), value(DAY)));
        wheels[MONTH].setOnItemSelectedListener(index -> fillDays(value(DAY)));
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Months of the selected year that fall in the range, keeping the given month when it does.
     */
    private void fillMonths(int keepMonth, int keepDay) {
        int year = value(YEAR);
        int from = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int to = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(wheels[MONTH], from, to, keepMonth);
        fillDays(keepDay);
    }

    private void fillDays(int keepDay) {
        int year = value(YEAR);
        int month = value(MONTH);
        Calendar calendar = newCalendar(year, month - 1, 1);
        int from = 1;
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            from = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            to = endDate.get(Calendar.DAY_OF_MONTH);
        }
        setRange(wheels[DAY], from, to, keepDay);
    }

    private void setRange(WheelView wheelView, int from, int to, int keep) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(values));
        wheelView.setCurrentItem(Math.max(from, Math.min(to, keep)) - from);
    }

    private int value(int wheel) {
        return (Integer) wheels[wheel].getAdapter().getItem(wheels[wheel].getCurrentItem());
    }

    @Override
    public void returnData() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(value(YEAR), value(MONTH) - 1, value(DAY), value(3), value(4), value(5));
            timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnTimeSelectListener timeSelectListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            options = new PickerOptions(context);
            timeSelectListener = listener;
        }

        /**
         * Which of year, month, day, hour, minute, second are shown.
         */
        public Builder setType(boolean[] type) {
            options.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            options.textContentCancel = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.textContentConfirm = text;
            return this;
        }

        public Builder setTitleText(String text) {
            options.textContentTitle = text;
            return this;
        }

        public Builder setContentSize(int size) {
            options.textSizeContent = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            options.textSizeTitle = size;
            return this;
        }

        /**
         * Text size of the cancel and submit buttons.
         */
        public Builder setSubCalSize(int size) {
            options.textSizeSubmitCancel = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.textColorTitle = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.textColorConfirm = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.textColorCancel = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.bgColorTitle = color;
            return this;
        }

        public Builder setBgColor(int color) {
            options.bgColorWheel = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            options.cyclic = cyclic;
            return this;
        }

        /**
         * The time shown first.
         */
        public Builder setDate(Calendar date) {
            options.date = date;
            return this;
        }

        /**
         * First and last day that can be picked.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            options.startDate = startDate;
            options.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            options.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            options.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
