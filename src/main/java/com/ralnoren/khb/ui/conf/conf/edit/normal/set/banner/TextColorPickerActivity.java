/*
 * Lets the user choose the banner's text colour, previews it as tvShow's text colour and returns
 * it as the int extra "COLOR" with result code 0. The starting colour comes from the "flag" extra,
 * and the picker listener keeps currentColor in step with the preview.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.widget.ColorPicker.ColorPickerView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class TextColorPickerActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    /**
     * Colour that is shown and returned; it stays 0 if no "flag" extra was given.
     */
    int currentColor = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment_text_color_picker);
        ButterKnife.bind(this);
        currentColor = getIntent().getIntExtra("flag",0);
        initHeaderView();
        initView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.text_color))
                .setLeftText(getString(R.string.cancel_)).setRightText(getString(R.string.certain_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // No result Intent is set on this path.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        intent.putExtra("COLOR",currentColor);
                        setResult(0,intent);
                        finish();
                    }
                });
    }
    private void initView() {
        // The lambda parameter shadows the field, so the field is reached as this.currentColor.
        colorPickerView.setColorListener(currentColor -> {
            if (currentColor == this.currentColor) {
                return;
            }
            // 0, which is fully transparent in ARGB, is ignored just like a repeat of the current
            // colour.
            if (currentColor == 0) {
                return;
            }
            tvShow.setTextColor(currentColor);
            this.currentColor =  currentColor;
            LogUtils.e(this.currentColor + "selector");
        });
        // Applies the starting colour before any pick.
        tvShow.setTextColor(currentColor);
    }
}
