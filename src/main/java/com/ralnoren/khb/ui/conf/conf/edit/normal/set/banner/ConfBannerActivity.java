/*
 * Edits a banner's text, size, text colour and background colour, previews them on tvShow and
 * returns all four as strings when the user goes back. Starting values come in as string extras
 * and are parsed in initView. The colour and content rows launch child screens with
 * startActivityForResult, and onActivityResult stores each returned value in its m-field. onResume
 * then redraws the preview and the row swatches from those fields. The size row opens a wheel
 * picker whose index maps into textSizes, and onBackPressed turns the fields back into strings and
 * finishes.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class ConfBannerActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which child screen answered.
     */
    private static final int TYPE_COLOR = 1;
    private static final int TYPE_BG = 2;
    private static final int TYPE_CONTENT = 3;
    @BindView(R.id.ll_text_color)
    LinearLayout llTextColor;
    @BindView(R.id.ll_text_size)
    LinearLayout llTextSize;
    @BindView(R.id.ll_text_content)
    LinearLayout llTextContent;
    @BindView(R.id.ll_text_back)
    LinearLayout llTextBack;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_text_color)
    TextView tvTextColor;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    @BindView(R.id.tv_text_content)
    TextView tvTextContent;
    @BindView(R.id.tv_text_back)
    TextView tvTextBack;
    /**
     * Rebuilt on each tap of the size row. Its button listeners read this field, which build()
     * sets before show().
     */
    private OptionsPickerView pvTextSizeOptions;
    /**
     * Labels for the size picker, index-aligned with textSizes, so label i names textSizes[i].
     */
    private List<String> textSizesChinese;

    /**
     * 22 sizes from 13 to 34 in steps of 1, so size s sits at index s - 13.
     */
    private int[] textSizes = {13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34};
    /**
     * These defaults are replaced in initView by the caller's extras.
     */
    private int mTitleSize = 32;
    private int mTitleBg = 0;
    private int mTitleColor = 0xFFFFFF;
    private String mTitleContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment_banner);
        ButterKnife.bind(this);
        // Default content, later replaced in initView by the "mTitleContent" extra.
        mTitleContent = getString(R.string.khb);
        initData();
        initView();
    }

    private void initData() {
        textSizesChinese = new ArrayList<>();
        textSizesChinese.add("13");
        textSizesChinese.add("14");
        textSizesChinese.add("15");
        textSizesChinese.add("16");
        textSizesChinese.add("17");
        textSizesChinese.add("18");
        textSizesChinese.add("19");
        textSizesChinese.add("20");
        textSizesChinese.add("21");
        textSizesChinese.add("22");
        textSizesChinese.add("23");
        textSizesChinese.add("24");
        textSizesChinese.add("25");
        textSizesChinese.add("26");
        textSizesChinese.add("27");
        textSizesChinese.add("28");
        textSizesChinese.add("29");
        textSizesChinese.add("30");
        textSizesChinese.add("31");
        textSizesChinese.add("32");
        textSizesChinese.add("33");
        textSizesChinese.add("34");
    }

    private void initView() {
        headerView.setHeader(getString(R.string.banner_)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() { }
        });

        LogUtils.e(getIntent().getStringExtra("mTitleSize")+"---"+getIntent().getStringExtra("mTitleBg")+"---"+getIntent().getStringExtra("mTitleColor")+"---"+getIntent().getStringExtra("mTitleContent"));
        // All four extras must be present and well formed. A missing or non-numeric size makes
        // Integer.valueOf throw, and a colour string that Color.parseColor does not accept (it
        // takes forms such as "#RRGGBB" or "#AARRGGBB") makes it throw IllegalArgumentException.
        // The size must also lie in 13..34 for onResume's label lookup.
        mTitleSize = Integer.valueOf(getIntent().getStringExtra("mTitleSize"));
        mTitleBg = Color.parseColor(getIntent().getStringExtra("mTitleBg"));
        mTitleColor = Color.parseColor(getIntent().getStringExtra("mTitleColor"));
        mTitleContent = getIntent().getStringExtra("mTitleContent");
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Values go back in the same string form that initView reads: the size as decimal text and
        // each colour as '#' plus hex, so 0xFF336699 becomes "#ff336699".
        intent.putExtra("mTitleSize",mTitleSize+"");
        intent.putExtra("mTitleBg", '#'+Integer.toHexString(mTitleBg) +"");
        intent.putExtra("mTitleColor", '#'+Integer.toHexString(mTitleColor) +"");
        intent.putExtra("mTitleContent",mTitleContent);
        LogUtils.e( mTitleSize + "--" +Integer.toHexString(mTitleBg) + "--" + Integer.toHexString(mTitleColor) + "--" +  mTitleContent );
        // 0 equals RESULT_CANCELED, so the caller must read these extras under that code.
        setResult(0,intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again after each onActivityResult, so the row swatches and
        // labels pick up any value a child screen returned.
        tvShow.setText(mTitleContent);
        tvShow.setTextSize(mTitleSize);
        tvShow.setBackgroundColor(mTitleBg);
        tvShow.setTextColor(mTitleColor);

        tvTextBack.setBackground(getBgDrawable(mTitleBg));
        tvTextColor.setBackground(getBgDrawable(mTitleColor));
        // Size 32 gives index 19 and the label "32". A size outside 13..34 throws
        // IndexOutOfBoundsException.
        tvTextSize.setText(textSizesChinese.get(mTitleSize-13));
        tvTextContent.setText(mTitleContent);
    }
    private Drawable getBgDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Swatch for a colour row, filled with the colour and outlined 3 px in smallTextColor.
        gradientDrawable.setStroke(3, mContext.getResources().getColor(R.color.smallTextColor));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    @OnClick({R.id.ll_text_color, R.id.ll_text_back, R.id.ll_text_size, R.id.ll_text_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_text_color:
                Intent intent = new Intent(mContext,TextColorPickerActivity.class);
                // The current colour is passed as "flag" so the picker opens on it.
                intent.putExtra("flag",mTitleColor);
                startActivityForResult(intent,TYPE_COLOR);
                break;
            case R.id.ll_text_back:
                Intent intent1 = new Intent(mContext,ColorPickerActivity.class);
                intent1.putExtra("flag",mTitleBg);
                startActivityForResult(intent1,TYPE_BG);
                break;
            case R.id.ll_text_size:
                popupTextSize();
                break;
            case R.id.ll_text_content:
                Intent intent2 = new Intent(mContext,ConfContentActivity.class);
                // No current text is passed, so the content screen starts empty.
                startActivityForResult(intent2,TYPE_CONTENT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when a child closes without setting a result, as its cancel button does,
        // and then nothing changes.
        if (data!=null) {
            switch (requestCode) {
                case TYPE_COLOR:
                    // Every child reports success with code 0, so only that code is accepted. If
                    // the extra is absent, the colour falls back to 0.
                    if (resultCode == 0) {
                        mTitleColor = data.getIntExtra("COLOR", 0);
                        tvShow.setTextColor(mTitleColor);
                    }
                    break;
                case TYPE_BG:
                    if (resultCode == 0) {
                        mTitleBg = data.getIntExtra("BG", 0);
                        tvShow.setBackgroundColor(mTitleBg);
                    }
                    break;
                case TYPE_CONTENT:
                    if (resultCode == 0) {
                        mTitleContent = data.getStringExtra("CONTENT");
                        tvShow.setText(mTitleContent);
                    }
                    break;
                default:break;
            }
        }else {
            LogUtils.e("return null");
        }
    }

    private void popupTextSize() {
        // options1 indexes both textSizes and textSizesChinese, so choosing index 0 sets size 13
        // and the label "13".
        pvTextSizeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTitleSize = textSizes[options1];
                tvShow.setTextSize(mTitleSize);
                tvTextSize.setText(textSizesChinese.get(options1));
            }
        }).setLayoutRes(R.layout.widget_layout_pickerview_text_size_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button btnCancel = v.findViewById(R.id.btnCancel);
                final TextView tvTitle = v.findViewById(R.id.tvTitle);
                tvTitle.setText(R.string.choose_text_size);
                final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only Submit calls returnData. Cancel just dismisses and leaves
                        // mTitleSize as it was.
                        pvTextSizeOptions.returnData();
                        pvTextSizeOptions.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTextSizeOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .build();
        // Only the first wheel is filled, and the listener ignores the other two option indexes.
        pvTextSizeOptions.setPicker(textSizesChinese);
        pvTextSizeOptions.show();
    }
}
