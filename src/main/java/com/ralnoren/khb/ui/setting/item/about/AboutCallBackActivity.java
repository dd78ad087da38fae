/*
 * Shows the feedback screen: a header with cancel and send buttons above a text box. Views are
 * bound first, then the header is set up. Send starts disabled, and a text watcher turns it on
 * only while the box holds text. Both header buttons close the screen through AppManager, and send
 * also shows a success toast.
 */
package com.ralnoren.khb.ui.setting.item.about;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * explain: 意见反馈页面
 */
public class AboutCallBackActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.et_send_message)
    EditText etSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_call_back);
        // Binding must run before initHeaderView, since headerView and etSendMessage stay null
        // until it fills them.
        ButterKnife.bind(this);

        initHeaderView();
    }

    /**
     * 标题栏
     */
    private void initHeaderView() {
        headerView.setHeader(getString(R.string.feedback))
                .setRightText(getString(R.string.send_))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // Send closes the current screen and then shows the success message;
                        // cancel only closes it.
                        AppManager.getAppManager().finishActivity();
                        ToastUtils.showShort(mContext, getString(R.string.send_feedback_success));
                    }
                });

        // 发送按钮是否可点击
        headerView.setRightBtnEnable(false);

        // 监听输入框
        etSendMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit: typing "a" enables send, and deleting back to an
                    // empty box disables it again; a lone space counts as text.
                    if(s.toString().length()==0){
                        headerView.setRightBtnEnable(false);
                    }else{
                        headerView.setRightBtnEnable(true);
                    }

                }
            });
    }
}
