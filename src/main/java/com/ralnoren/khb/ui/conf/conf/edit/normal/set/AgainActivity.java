/*
 * Lets the user pick one of five repeat options and returns the choice to the calling activity.
 * The incoming option extra, 0 to 4, is shown by making the matching check image visible. Taps on
 * the five rows change the choice through setFlag, which keeps currentOption and the single
 * visible flag in step. The right header button sends currentOption back under the same "option"
 * key with result code RESULT_FINISH. The left button leaves without setting a result.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AgainActivity extends BaseActivity {
    /**
     * Result code passed to setResult when the choice is confirmed; the caller must compare
     * against this value, 0.
     */
    private static final int RESULT_FINISH = 0;

    /**
     * Zero-based index of the chosen option, always one less than the number of the visible flag.
     * It stays 0 until setFlag matches a case.
     */
    private int currentOption;

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ll_time_1)
    LinearLayout llTime1;
    @BindView(R.id.ll_time_2)
    LinearLayout llTime2;
    @BindView(R.id.ll_time_3)
    LinearLayout llTime3;
    @BindView(R.id.ll_time_4)
    LinearLayout llTime4;
    @BindView(R.id.ll_time_5)
    LinearLayout llTime5;
    @BindView(R.id.activity_set_conf_fragment_again)
    LinearLayout activitySetConfFragmentAgain;
    @BindView(R.id.flag_1)
    ImageView flag1;
    @BindView(R.id.flag_2)
    ImageView flag2;
    @BindView(R.id.flag_3)
    ImageView flag3;
    @BindView(R.id.flag_4)
    ImageView flag4;
    @BindView(R.id.flag_5)
    ImageView flag5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment_again);
        // Binding must follow setContentView, and both init methods use bound views, so they must
        // come after the bind.
        ButterKnife.bind(this);
        initHeaderView();
        initData();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.repeat_)).
                setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent();
                // Uses the same "option" key that initData reads, so the caller can pass the
                // returned value straight back in on the next visit.
                intent.putExtra("option", currentOption);
                setResult(RESULT_FINISH, intent);
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, the first option. Adding 1 converts the zero-based option
        // to setFlag's one-based row number; for example, option 2 selects row 3 and shows flag3.
        int selection = intent.getIntExtra("option", 0);
        setFlag(selection + 1);
    }

    /**
     * Each row maps to its one-based number, and setFlag does the actual state change.
     */
    @OnClick({R.id.ll_time_1, R.id.ll_time_2, R.id.ll_time_3, R.id.ll_time_4, R.id.ll_time_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_1:
                setFlag(1);
                break;
            case R.id.ll_time_2:
                setFlag(2);
                break;
            case R.id.ll_time_3:
                setFlag(3);
                break;
            case R.id.ll_time_4:
                setFlag(4);
                break;
            case R.id.ll_time_5:
                setFlag(5);
                break;
            default:
                break;
        }
    }

    /**
     * Takes a one-based row number from 1 to 5, stores the zero-based option and shows only that
     * row's flag, hiding the other four. A number outside 1 to 5 hits default and changes nothing.
     * For example, an incoming option of 7 gives 8, which leaves currentOption at 0 and the flags
     * at the layout's initial visibility.
     */
    private void setFlag(int selection) {
        switch (selection) {
            case 1:
                currentOption = 0;
                flag1.setVisibility(View.VISIBLE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.GONE);

                break;
            case 2:
                currentOption = 1;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.VISIBLE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.GONE);

                break;
            case 3:
                currentOption = 2;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.VISIBLE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.GONE);

                break;
            case 4:
                currentOption = 3;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.VISIBLE);
                flag5.setVisibility(View.GONE);

                break;
            case 5:
                currentOption = 4;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

}
