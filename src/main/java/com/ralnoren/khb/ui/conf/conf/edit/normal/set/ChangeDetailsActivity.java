/*
 * Edits a free-text description for either a conference or a live session and hands the trimmed
 * text back to the caller. The "msg" extra pre-fills the editor, and the "flag" extra, "conf" or
 * "live", picks the header title and hint. Confirming returns the text under "msg" with result
 * code 3; an empty entry only shows a toast.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ChangeDetailsActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Source tag read from the "flag" extra. initView must set it before initHeaderView switches
     * on it.
     */
    private String mWhereFrom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_normal_conf_change_details);
        ButterKnife.bind(this);
        initView();
        initHeaderView();
    }

    private void initView() {
        String msg = getIntent().getStringExtra("msg");
        mWhereFrom = getIntent().getStringExtra("flag");
        // A missing extra leaves the editor empty rather than passing null to setText.
        if (msg == null) {
            etMsg.setText("");
        } else {
            etMsg.setText(msg);
        }

    }

    private void initHeaderView() {
        switch (mWhereFrom) {
            case "conf":
                headerView.setHeader(getString(R.string.conf_detail));
                tvTag.setText(R.string.set_your_conf_details);
                break;
            case "live":
                headerView.setHeader(getString(R.string.live_details));
                tvTag.setText(R.string.set_your_live_details);
                break;
            // Any other flag keeps the layout's default title and tag text.
            default:
                break;
        }
        headerView.setLeftText(getString(R.string.back_)).setRightText(getString(R.string.certain_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
                // Trimming means input of only spaces counts as empty, so it is rejected with the
                // toast and the screen stays open.
                String msg = etMsg.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(mContext, getString(R.string.content_not_null));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("msg", msg);
                    setResult(3, intent);
                    AppManager.getAppManager().finishActivity();
                }
            }
        });


    }


}
