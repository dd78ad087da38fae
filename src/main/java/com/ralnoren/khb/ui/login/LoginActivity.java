/*
 * Login screen that fills in the account from stored user info and enables the login button only
 * while both fields have text. It sends the credentials through RegisterPresenter, whose callback
 * stores the returned user fields and token with SpUtils and then opens MainActivity. Register and
 * forget-password open the same activity and differ only by the FLAG extra. Back returns to
 * GuideActivity.
 */
package com.ralnoren.khb.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.login.register.RegisterFristActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalButton;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_login)
    NormalButton btnLogin;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.header_view)
    HeaderView headerView;

    /**
     * Created in onCreate with loginCallBackView as its callback, and released in onDestroy.
     */
    private RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before initView, because initView uses the bound fields right away.
        ButterKnife.bind(this);
        // loginCallBackView is a field initializer, so it is already set when the activity is
        // constructed, before onCreate runs.
        registerPresenter = new RegisterPresenter(mContext, loginCallBackView);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter = null;
    }

    private void initView() {
        //设置头部点击事件回调
        headerView.setHeader(getString(R.string.login_)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        onBackPressed();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        // The stored mobile fills in the account unless it is empty or the literal "-1".
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
        if (!userInfoBean.getMobile().isEmpty() && !userInfoBean.getMobile().equals("-1")) {
            etAccount.setText(userInfoBean.getMobile());
        }
        // One watcher is shared by both fields, and every edit re-reads both lengths. For example,
        // account "abc" and an empty password give 3 and 0, so the button is disabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // These lengths are untrimmed, so a value made only of spaces enables the button;
                // onViewClicked trims the values and rejects such input.
                int account = etAccount.getText().toString().length();
                int password = etPassword.getText().toString().length();
                if (account != 0 && password != 0) {
                    btnLogin.setEnable(true);
                } else {
                    btnLogin.setEnable(false);
                }
            }
        };
        etAccount.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
        // The initial state is set explicitly because the prefill above ran before the watcher was
        // attached, so the watcher never saw that text.
        btnLogin.setEnable(false);
    }

    /**
     * Receives the login result from registerPresenter.
     */
    LoginCallBackRegisterView loginCallBackView = new LoginCallBackRegisterView() {
        @Override
        public void onSuccess(LoginDataBean loginDataBean) {
            //保存uid和token
            UserInfoBean userInfoBean = loginDataBean.getUserInfoBean();
            // Most user fields go to SpUtils as one string map, with the token taken from
            // loginDataBean rather than the user bean.
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", userInfoBean.getUid());
            map.put("mobile", userInfoBean.getMobile());
            map.put("nickname", userInfoBean.getNickname());
            map.put("email", userInfoBean.getEmail());
            map.put("face", userInfoBean.getFace());
            map.put("selfConf", userInfoBean.getSelf_conf());
            map.put("confName", userInfoBean.getConf_name());
            map.put("normal_password", userInfoBean.getNormal_password());
            map.put("audio_auto_link", userInfoBean.getAudio_auto_link());
            map.put("auto_silence", userInfoBean.getAuto_silence());
            map.put("auto_camera_on", userInfoBean.getAuto_camera_on());
            map.put("show_conf_duration", userInfoBean.getShow_conf_duration());
            map.put("beauty_camera", userInfoBean.getBeauty_camera());
            map.put("company_name", userInfoBean.getCompany_name());
            map.put("token", loginDataBean.getToken());
            map.put("premium", userInfoBean.getPremium());
            map.put("role", userInfoBean.getRole());
            SpUtils.saveUserInfo(mContext, map);
            // is_owner is saved through a separate overload that takes an Integer value.
            SpUtils.saveUserInfo(mContext, "is_owner", Integer.valueOf(userInfoBean.getIs_owner()));
            // Clears the password so it does not remain in the field if this screen is shown
            // again.
            etPassword.setText("");
            Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(mIntent);
            //关闭除MainActivity外的所有Activity
            AppManager.getAppManager().finishAllExpectMainActivity();
        }

        @Override
        public void onError(String error) {
            // Three error codes get their own message; any other code falls to the check-network
            // message.
            switch (error) {
                case "ERROR_WRONG_PASSWORD":
                    ToastUtils.showShort(mContext, LoginActivity.this.getString(R.string.password_error));
                    break;
                case "ERROR_USER_NOT_FOUND":
                    ToastUtils.showShort(mContext, LoginActivity.this.getString(R.string.phone_or_account_not_exit));
                    break;
                case "ERROR_INVALID_FORM":
                    ToastUtils.showShort(mContext, LoginActivity.this.getString(R.string.please_input_certain_phoneoraccount));
                    break;
                default:
                    ToastUtils.showShort(mContext, LoginActivity.this.getString(R.string.please_check_net));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //自动获取焦点
        if (!etAccount.getText().toString().isEmpty()) {
            etPassword.requestFocus();
        }
    }

    @OnClick({R.id.tv_register, R.id.btn_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        LogUtils.e(view.getId() + "--");
        switch (view.getId()) {
            case R.id.tv_register:
                //注册
                Intent mIntent = new Intent(LoginActivity.this, RegisterFristActivity.class);
                mIntent.putExtra("FLAG", "register");
                startActivity(mIntent);
                break;
            case R.id.btn_login:
                // Both values are trimmed before the empty checks, and the trimmed values are what
                // is sent.
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort(mContext, getString(R.string.account_not_null));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort(mContext, getString(R.string.password_not_null));
                    return;
                }
                // The result arrives asynchronously in loginCallBackView.onSuccess or onError.
                registerPresenter.login(1, "", account, password);
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(LoginActivity.this, RegisterFristActivity.class);
                // Opens the same activity as register, but with FLAG set to "forget".
                intent.putExtra("FLAG", "forget");
                startActivity(intent);
                break;
        }
    }

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        // The current activity is finished through AppManager and GuideActivity is started, so
        // back always leads to the guide screen rather than to whatever came before.
        AppManager.getAppManager().finishActivity();
        startActivity(new Intent(this, GuideActivity.class));
    }

}
