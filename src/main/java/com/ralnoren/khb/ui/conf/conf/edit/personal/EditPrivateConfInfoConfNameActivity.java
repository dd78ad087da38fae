/*
 * Small screen where the user types a conference name. The caller's current name is shown only as
 * a hint in the empty field. Saving returns the trimmed text under "name" in a result Intent, and
 * cancelling returns no Intent at all.
 */
package com.ralnoren.khb.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * 设置会议名称
 */
public class EditPrivateConfInfoConfNameActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info_conf_name);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.conf_home_name))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent i = new Intent();
                        // Trimming means a name of only spaces comes back as "". The field starts
                        // empty with only a hint, so saving without typing also returns "".
                        i.putExtra("name", etName.getText().toString().trim());
                        // Result code 0 is sent together with the data. The caller checks only
                        // that data is non-null, not the code.
                        setResult(0, i);
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The name is read as a String extra and used only as the hint, not as the field's text.
        String name = getIntent().getStringExtra("name");
        etName.setHint(name);
    }
}
