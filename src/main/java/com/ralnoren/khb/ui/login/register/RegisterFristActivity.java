/*
 * Runs the first register or password-reset step: the user enters a phone number,
 * RegisterPresenter checks whether it is available, and the result callback either shows a message
 * or opens RegisterSecondActivity with the number. The mode comes from the FLAG intent extra,
 * which is read on every onResume and stored in the static CommonData.registerForgetFlag that
 * RegisterSecondActivity also reads. ButterKnife binds the views in onCreate, and initHeaderView
 * then wires the header, the agreement row and the terms link.
 */
package com.ralnoren.khb.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.ui.login.UserServerContentActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class RegisterFristActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.cb_register)
    CheckBox cbRegister;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_we_chat)
    LinearLayout llWeChat;
    @BindView(R.id.activity_register_frist)
    LinearLayout activityRegisterFrist;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_server)
    TextView tvServer;

    /**
     * Holds the trimmed number from the last Next tap, and the availability callback reads it
     * later, so it must be set before availableMobile is called.
     */
    private String etPhoneText;
    private RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_frist);
        // Must run before initHeaderView, which uses headerView, llRegister, cbRegister and
        // tvServer as assigned by the binding.
        ButterKnife.bind(this);
        initHeaderView();

        // availableMobileView is a field initializer, so it already exists when onCreate runs and
        // the presenter receives a non-null callback.
        registerPresenter = new RegisterPresenter(mContext, availableMobileView);
    }

    private void initHeaderView() {
        // The left button passes back navigation to AppManager instead of calling finish()
        // directly, and the right button has no action.
        headerView.setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });

        //点击文字也可以改变状态
        llRegister.setOnClickListener(v -> {
            if (cbRegister.isChecked()) {
                cbRegister.setChecked(false);
            } else {
                cbRegister.setChecked(true);
            }
        });

        tvServer.setOnClickListener(v -> startActivity(new Intent(mContext, UserServerContentActivity.class)));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the field is null, so sendNext, which dereferences it, must not run once the
        // activity is destroyed.
        registerPresenter = null;
    }

    @Override
    protected void onResume() {
        // Only a present FLAG changes the mode: "register" gives 1 and any other value gives 2.
        // With no extra, the previous static value and the header stay as they were.
        String flag = getIntent().getStringExtra("FLAG");
        if (flag != null) {
            if (flag.equals("register")) {
                CommonData.registerForgetFlag = 1;
                headerView.setHeader(getString(R.string.register));
            } else {
                CommonData.registerForgetFlag = 2;
                headerView.setHeader(getString(R.string.forget_password));
            }
        }

        // Logs the mode in effect, which may be left over from an earlier screen when FLAG was
        // absent.
        LogUtils.e(CommonData.registerForgetFlag + "");
        super.onResume();
    }

    @OnClick({R.id.btn_next, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                sendNext();
                break;
            case R.id.tv_login:
                // Opens LoginActivity without finishing this screen.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    //发送下一步请求
    private void sendNext() {
        etPhoneText = etPhone.getText().toString().trim();
        // Only the length is checked after trimming, so any 11 characters are sent, while 10 or 12
        // show a toast and send no request.
        if (etPhoneText.length() == 11) {
            registerPresenter.availableMobile(etPhoneText);
        } else {
            ToastUtils.showShort(mContext, getString(R.string.please_input_11_phone));
        }
    }

    //验证手机号码是否可用
    AvailableMobileRegisterView availableMobileView = new AvailableMobileRegisterView() {
        @Override
        public void onAvailableMobileSuccess(int code) {
            // Mode and code together choose the outcome. Code 0 shows account_registered when the
            // mode is 1 and otherwise opens RegisterSecondActivity. Any other code shows the
            // not-registered message when the mode is 2 and otherwise opens it. In both cases the
            // screen receives etPhoneText as "phone".
            if (code == 0) {
                if (CommonData.registerForgetFlag == 1) {
                    ToastUtils.showShort(mContext, getString(R.string.account_registered));
                } else {
                    Intent intent = new Intent(RegisterFristActivity.this, RegisterSecondActivity.class);
                    intent.putExtra("phone", etPhoneText);
                    startActivity(intent);
                }
            } else {
                if (CommonData.registerForgetFlag == 2) {
                    ToastUtils.showShort(mContext, getString(R.string.not_register_please_register_to_change_password));
                } else {
                    Intent intent = new Intent(RegisterFristActivity.this, RegisterSecondActivity.class);
                    intent.putExtra("phone", etPhoneText);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onError(String message) {
            // Errors only show a toast; the entered number stays, so the user can tap Next again.
            ToastUtils.showErrorStatus(mContext, message);
        }
    };
}
