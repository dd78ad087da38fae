/*
 * Lets the user pick the app language: follow the system, Chinese or English. initData relabels
 * the follow-system button, sets the header and checks the radio button that matches the stored
 * language code; an empty code means follow the system. Changing the choice passes the matching
 * code to TextUtils.switchLanguage and posts RefreshMain on EventBus. It then starts a new copy of
 * this screen and finishes the current one.
 */
package com.ralnoren.khb.ui.setting.item;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.eventbustag.RefreshMain;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

import org.greenrobot.eventbus.EventBus;

/**
 * 多语言配置
 */
public class SetMultiLanguageActivity extends BaseActivity {

    @BindView(R.id.rg_choose_language)
    RadioGroup rgChooseLanguage;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rb_follow_system)
    RadioButton rbFollowSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_multi_language);
        ButterKnife.bind(this);

        // initData runs before the change listener is attached, so checking the stored choice here
        // does not itself trigger a language switch and restart.
        initData();

        rgChooseLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_follow_system:
                    // An empty code stands for following the phone system; initData reads the same
                    // empty value back to check this button.
                    TextUtils.switchLanguage(mContext, "", true);
                    break;
                case R.id.rb_chinese:
                    TextUtils.switchLanguage(mContext, "zh", true);
                    break;
                case R.id.rb_english:
                    TextUtils.switchLanguage(mContext, "en", true);
                    break;
                default:
                    break;
            }
            //更新语言完成后，立刻刷新界面
            EventBus.getDefault().post(new RefreshMain());
            // Starting a fresh instance loads this screen's texts again after the switch. finish
            // removes the old copy so that back does not return to it.
            startActivity(new Intent(this, SetMultiLanguageActivity.class));
            finish();
        });

        headerView.setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                // Back returns to the one MainActivity (singleTask), which closes this screen.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        rbFollowSystem.setText(getString(R.string.follow_phone_system));
        headerView.setHeader(getString(R.string.multi_environment)).setLeftText(getString(R.string.back_));

        String localLanguage = SpUtils.getLocalLanguage(mContext);
        // A stored code other than the empty string, "zh" or "en" leaves every button unchecked.
        switch (localLanguage) {
            case "" :
                ((RadioButton)findViewById(R.id.rb_follow_system)).setChecked(true);
                break;
            case "zh":
                ((RadioButton)findViewById(R.id.rb_chinese)).setChecked(true);
                break;
            case "en":
                ((RadioButton)findViewById(R.id.rb_english)).setChecked(true);
                break;
            default:
                break;

        }
    }
}
