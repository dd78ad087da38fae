/*
 * Collects the banner's text from an EditText and returns it, trimmed, as the "CONTENT" extra with
 * result code 0. The confirm button starts disabled, and a TextWatcher enables it only while the
 * field holds at least one character.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ConfContentActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment_content);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.content_))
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
                        // The text is trimmed on return, so input of only spaces enables the
                        // button yet returns "".
                        intent.putExtra("CONTENT",etSendMessage.getText().toString().trim());
                        setResult(0,intent);
                        finish();
                    }
                });
        // Disabled at first because the field starts empty.
        headerView.setRightBtnEnable(false);
        etSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked before trimming, so whitespace counts as content here.
                if (s.toString().length() == 0) {
                    headerView.setRightBtnEnable(false);
                } else {
                    headerView.setRightBtnEnable(true);
                }
            }
        });
    }
}
