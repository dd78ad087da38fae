/*
 * Lets the user change the password: three fields take the old password and the new one twice, and
 * the header's right button checks them and sends the token, old and new password to a
 * RegisterPresenter. The presenter reports back through the setPasswordView field, which shows a
 * success message and leaves the screen, or shows the error. The presenter is built in onCreate
 * after ButterKnife binds the views, and dropped in onDestroy.
 */
package com.ralnoren.khb.ui.setting.item.userInfo;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.SetPasswordView;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_new2)
    EditText etNew2;
    /**
     * Created in onCreate with setPasswordView as its callback, and set to null in onDestroy.
     */
    private RegisterPresenter registerPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info_change_password);
        // Binding has to come before initView, which uses headerView at once and reads the text
        // fields on each click.
        ButterKnife.bind(this);
        // setPasswordView is a field initializer, so it already holds its callback when this line
        // runs.
        registerPresenter = new RegisterPresenter(mContext, setPasswordView);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter = null;
    }

    private void initView() {
        headerView.setHeader(getString(R.string.change_password))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The checks run in a fixed order and stop at the first failure, so one
                        // tap shows at most one message. Length is measured after trimming: "
                        // abc12  " counts as 5 and is refused, while 6 to 18 characters pass.
                        String newPassword = etNew.getText().toString().trim();
                        if (newPassword.length() < 6 || newPassword.length() > 18) {
                            ToastUtils.showShort(mContext, getString(R.string.password_must_max_18_min_6));
                            return;
                        }
                        if (TextUtils.isEmpty(etOld.getText().toString().trim())) {
                            ToastUtils.showShort(mContext, getString(R.string.old_password_not_null));
                            return;
                        }
                        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(etNew2.getText().toString().trim())) {
                            ToastUtils.showShort(mContext, getString(R.string.new_password_not_null));
                            return;
                        }
                        // The confirmation is trimmed the same way, so leading or trailing spaces
                        // in either field don't cause a mismatch.
                        if (!newPassword.equals(etNew2.getText().toString().trim())) {
                            ToastUtils.showShort(mContext, getString(R.string.double_password_not_same));
                            return;
                        }

                        // The old password is read and trimmed again here rather than kept from
                        // the check above.
                        registerPresenter.setPassword(SpUtils.getToken(mContext), etOld.getText().toString().trim(), newPassword);
                    }
                });
    }

    /**
     * Presenter callback, assigned when the activity is constructed and handed to the presenter in
     * onCreate.
     */
    SetPasswordView setPasswordView = new SetPasswordView() {


        @Override
        public void onSuccess() {
            ToastUtils.showShort(mContext, getString(R.string.change_password_success));
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };
}
