package com.ralnoren.khb.widget.TimeOrOptionSelector;

import android.content.Context;
import android.view.View;

import com.ralnoren.khb.widget.TimeOrOptionSelector.adapter.ArrayWheelAdapter;
import com.ralnoren.khb.widget.TimeOrOptionSelector.lib.WheelView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.List;

/**
 * Up to three independent wheels of options; the listener gets the index chosen on each.
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        /**
         * Index on each wheel, 0 for a wheel that is not shown; v is the tapped submit view or null.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    private OptionsPickerView(Builder builder) {
        super(builder.options);
        optionsSelectListener = builder.optionsSelectListener;
        wvOption1 = addWheel(null);
        wvOption2 = addWheel(null);
        wvOption3 = addWheel(null);
    }

    /**
     * One wheel of options.
     */
    public void setPicker(List<?> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /**
     * Wheels that do not depend on each other; a null list hides its wheel.
     */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        setWheel(wvOption1, options1Items);
        setWheel(wvOption2, options2Items);
        setWheel(wvOption3, options3Items);
    }

    private void setWheel(WheelView wheelView, List<?> items) {
        if (items == null) {
            wheelView.setVisibility(View.GONE);
            return;
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        wheelView.setCurrentItem(0);
        wheelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(
                    wvOption1.getVisibility() == View.GONE ? 0 : wvOption1.getCurrentItem(),
                    wvOption2.getVisibility() == View.GONE ? 0 : wvOption2.getCurrentItem(),
                    wvOption3.getVisibility() == View.GONE ? 0 : wvOption3.getCurrentItem(), clickView);
        }
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            options = new PickerOptions(context);
            optionsSelectListener = listener;
        }

        /**
         * Replaces the default bar with this layout; customListener wires its views.
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            options.layoutRes = res;
            options.customListener = customListener;
            return this;
        }

        public Builder setTitleText(String text) {
            options.textContentTitle = text;
            return this;
        }

        public Builder setContentTextSize(int size) {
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

        public Builder setOutSideCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
