/*
 * Lets the user pick a background colour for the banner, shows it on a rounded swatch and hands it
 * back to the caller. The starting colour arrives as the int extra "flag". The picker listener
 * keeps currentColor and the preview in step, and the confirm button returns currentColor under
 * "BG".
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.ColorPicker.ColorPickerView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ColorPickerActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    /**
     * Colour that is previewed and returned on confirm; it stays 0 when no "flag" extra was sent.
     */
    int currentColor = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment_back_color_picker);
        ButterKnife.bind(this);
        currentColor = getIntent().getIntExtra("flag",0);
        initHeaderView();
        initView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.back_ground_color))
                .setLeftText(getString(R.string.cancel_)).setRightText(getString(R.string.certain_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // No result Intent is set on this path, so the caller gets no "BG" value
                        // from it.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        intent.putExtra("BG",currentColor);
                        // RESULT_CANCELED is 0, which is the code ConfBannerActivity checks before
                        // it reads "BG".
                        setResult(RESULT_CANCELED,intent);
                        finish();
                    }
                });
    }

    private void initView() {
        colorPickerView.setColorListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                // Repeats of the current colour are skipped, and so is 0, which is fully
                // transparent black in ARGB, so a pick of 0 never replaces the current colour.
                if (color==currentColor) {
                    return;
                }
                if (color == 0) {
                    return;
                }
                tvShow.setBackground(getBgDrawable(color));
                currentColor =  color;
            }
        });
        // Shows the starting colour before any pick arrives.
        tvShow.setBackground(getBgDrawable(currentColor));
    }
    private Drawable getBgDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A radius of 120 px rounds the swatch's corners.
        gradientDrawable.setCornerRadius(120);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
