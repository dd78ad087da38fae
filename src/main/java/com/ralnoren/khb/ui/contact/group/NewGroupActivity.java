/*
 * Collects a name for a new talk group and a company toggle, then passes both to
 * ChooseContactActivity to pick members. The header's right button stays disabled until the name
 * field holds text. Tapping it checks the trimmed name again before launching.
 */
package com.ralnoren.khb.ui.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.ui.contact.common.ChooseContactActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * 创建群聊界面
 */
public class NewGroupActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.choose_btn)
    ToggleButton chooseBtn;


    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the header, name
     * field and toggle in it. initHeaderView then relies on those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_new_group);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.new_talk_group))
                .setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.next_step))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The name is trimmed here, so a name of only spaces enables the button
                        // but still ends in the empty-name toast.
                        String groupName = etGroupName.getText().toString().trim();
                        if ("".equals(groupName)) {
                            ToastUtils.showShort(mContext, getString(R.string.talk_group_name_not_null));
                        } else {
                            Intent intent = new Intent(mContext, ChooseContactActivity.class);
                            // The extras tell ChooseContactActivity to run in create mode, whether
                            // this is a company group (the toggle state at tap time) and the
                            // trimmed name. For example, "  Sales " is passed as "Sales".
                            intent.putExtra("flag", "create");
                            intent.putExtra("isCompany", chooseBtn.isChecked());
                            intent.putExtra("name", groupName);
                            startActivity(intent);
                        }
                    }
                });

        // The button starts disabled because the field begins empty and afterTextChanged only
        // fires on an edit.
        headerView.setRightBtnEnable(false);

        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This checks the raw, untrimmed length, so any character, including a space,
                // enables the button.
                if (s.toString().length() == 0) {
                    headerView.setRightBtnEnable(false);
                } else {
                    headerView.setRightBtnEnable(true);
                }
            }
        });
    }

}
