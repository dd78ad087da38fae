/*
 * Runs the second register or password-reset step: it requests a verification code for the number
 * in the "phone" extra, runs a 60-second resend countdown, and submits the typed code. Two
 * RegisterPresenter instances serve separate callbacks, one for sending the code and one for
 * confirming it. A successful confirmation opens RegisterThirdActivity with the returned token and
 * the number. The countdown value lives in the static CommonData.timeNum, so it outlives this
 * activity and decides whether a new screen sends a code at once.
 */
package com.ralnoren.khb.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.ConfirmMobileRegisterView;
import com.ralnoren.khb.view.regitser.SendValidateRegisterView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class RegisterSecondActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private RegisterPresenter registerPresenter;
    /**
     * A second presenter is needed because each RegisterPresenter is built with one callback view;
     * this one reports to confirmMobileView.
     */
    private RegisterPresenter registerPresenter1;

    private String phoneNum;
    /**
     * Created on the main thread, so timeRunnable runs there and may update views.
     */
    private Handler timeHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitser_sencond);
        ButterKnife.bind(this);
        registerPresenter = new RegisterPresenter(mContext, sendValidateView);
        registerPresenter1 = new RegisterPresenter(mContext, confirmMobileView);
        // Null if the extra was not supplied; the value is passed unchanged to both requests and
        // to RegisterThirdActivity.
        phoneNum = getIntent().getStringExtra("phone");

        initView();
    }

    private void initView() {
        headerView.setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Any flag value other than 1 or 2 leaves the header text unchanged.
        if (CommonData.registerForgetFlag == 1) {
            headerView.setHeader(getString(R.string.invite_));
        } else if (CommonData.registerForgetFlag == 2) {
            headerView.setHeader(getString(R.string.forget_password));
        }

        // This replaces the listener attached to tv_num during ButterKnife.bind, so taps run this
        // lambda and never reach onViewClicked. Each tap sends a new code and restarts the
        // countdown at 60, and the view stays unclickable until the countdown ends.
        tvNum.setOnClickListener(view -> {
            sendValidate();
            CommonData.timeNum = 60;
            timeHandler.post(timeRunnable);
            tvNum.setClickable(false);
            tvNum.setTextColor(getResources().getColor(R.color.smallTextColor));
        });

        //第一次请求
        if (CommonData.timeNum == 60) {
            sendValidate();
        }
        // The countdown is posted in either case, which lets a resumed count continue from the
        // stored value.
        timeHandler.post(timeRunnable);
        tvNum.setClickable(false);
        tvNum.setTextColor(getResources().getColor(R.color.smallTextColor));

    }

    private void sendValidate() {
        registerPresenter.sendValidate(phoneNum);
    }

    @OnClick({R.id.tv_num, R.id.btn_next, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String code = etNum.getText().toString().trim();
                // Only emptiness is checked; any wrong code is reported through
                // confirmMobileView.onError.
                if (!code.isEmpty()) {
                    registerPresenter1.confirmMobile(phoneNum, code);
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.input_content_not_null));
                }
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                // After starting LoginActivity, asks AppManager to finish each register step, this
                // one included.
                AppManager.getAppManager().finishActivity(RegisterFristActivity.class);
                AppManager.getAppManager().finishActivity(RegisterSecondActivity.class);
                AppManager.getAppManager().finishActivity(RegisterThirdActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the countdown but leaves CommonData.timeNum at its current
        // value, which the next instance resumes from.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
        registerPresenter = null;
        registerPresenter1 = null;
        super.onDestroy();
    }

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run shows the current value, decrements it and reschedules itself after 1000
            // ms. Starting from 60, the runs at 0 to 58 s show 60 down to 2. The run at 59 s shows
            // 1, drops timeNum to 0, and at once replaces the text with send_code and resets
            // timeNum to 60.
            tvNum.setText(CommonData.timeNum + getString(R.string.after_get));
            CommonData.timeNum--;
            if (CommonData.timeNum <= 0) {
                //倒计时结束，显示原来值
                CommonData.timeNum = 60;
                tvNum.setText(getString(R.string.send_code));
                tvNotify.setText("");
                tvNum.setClickable(true);
                tvNum.setTextColor(getResources().getColor(R.color.mainColor));
                // Removes any pending instance, so the countdown ends with the reset values shown.
                timeHandler.removeCallbacks(timeRunnable);
            } else {
                timeHandler.postDelayed(timeRunnable, 1000);
            }
        }
    };

    //发送验证，回调，获取验证码
    SendValidateRegisterView sendValidateView = new SendValidateRegisterView() {
        @Override
        public void onSendSuccess() {
            ToastUtils.showShort(mContext, getString(R.string.send_code_success));
            // tvNotify keeps this text until the countdown reset clears it.
            tvNotify.setText(R.string.already_send_code);
        }

        @Override
        public void onError(String message) {
            ToastUtils.showErrorStatus(mContext, message);
            tvNotify.setText(R.string.send_error_checked_net);
        }
    };

    //验证验证码，回调，返回token
    ConfirmMobileRegisterView confirmMobileView = new ConfirmMobileRegisterView() {
        @Override
        public void onFinish(String token) {
            //跳转至3
            Intent intent = new Intent(RegisterSecondActivity.this, RegisterThirdActivity.class);
            intent.putExtra("token", token);
            intent.putExtra("phone", phoneNum);
            startActivity(intent);
        }

        @Override
        public void onError(String message) {
            ToastUtils.showErrorStatus(mContext, message);
            // The countdown keeps running, so a new code can be requested only after it ends.
            tvNotify.setText(R.string.code_err_send_again);
        }
    };

}
