/*
 * Collects and confirms a new password as the last step of either registration or password
 * recovery, then logs the user in and opens the main screen. CommonData.registerForgetFlag chooses
 * the branch: 1 sends register through registerPresenter, and any other value sends
 * recoverPassword through registerPresenter1. The phone and token come from the launching Intent.
 * Both success callbacks go on to registerPresenter2.login with that phone and password1, and the
 * login callback saves the returned user details through SpUtils before starting MainActivity. The
 * callback fields are set when the object is built, so they already exist when onCreate hands them
 * to the presenters.
 */
package com.ralnoren.khb.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khb.view.regitser.RecoverPasswordCallBackRegisterView;
import com.ralnoren.khb.view.regitser.RegisterCallBackView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.util.HashMap;

public class RegisterThirdActivity extends BaseActivity {

  @BindView(R.id.header_view)
  HeaderView headerView;
  @BindView(R.id.et_password_1)
  EditText etPassword1;
  @BindView(R.id.et_password_2)
  EditText etPassword2;
  @BindView(R.id.btn_finish)
  Button btnFinish;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  /**
   * Both hold the trimmed input from the most recent finish click. password1 is read again by the
   * success callbacks, so it must keep the value that was sent to register or recoverPassword.
   */
  private String password1, password2;
  /**
   * Each presenter is bound to exactly one callback view. This one handles registration,
   * registerPresenter1 handles recovery and registerPresenter2 handles the follow-up login.
   */
  private RegisterPresenter registerPresenter;
  private RegisterPresenter registerPresenter1;
  private RegisterPresenter registerPresenter2;
  /**
   * Both are read once in onCreate from the "token" and "phone" extras. getStringExtra gives null
   * when an extra is absent.
   */
  private String mToken;
  private String mPhone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_third);
    ButterKnife.bind(this);
    // The presenters are built after ButterKnife.bind but before the header is set up. Each is
    // paired with the callback that will receive its result.
    registerPresenter = new RegisterPresenter(mContext, registerCallBackView);
    registerPresenter1 = new RegisterPresenter(mContext, recoverPasswordCallBackRegisterView);
    registerPresenter2 = new RegisterPresenter(mContext, loginCallBackView);
    mToken = getIntent().getStringExtra("token");
    mPhone = getIntent().getStringExtra("phone");
    initHeaderView();
  }

  private void initHeaderView() {
    // The same flag that picks the title also picks register or recoverPassword in onViewClicked,
    // so the screen's title and its action always agree.
    if (CommonData.registerForgetFlag == 1) {
      headerView.setHeader(getString(R.string.invite_));
    } else {
      headerView.setHeader(getString(R.string.forget_password));
    }
    headerView.setLeftText(getString(R.string.cancel_)).
        setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
          @Override
          public void onLeftClick() {
            AppManager.getAppManager().finishActivity();
          }

          @Override
          public void onRightClick() {

          }
        });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    registerPresenter = null;
    registerPresenter1 = null;
    registerPresenter2 = null;
  }

  @OnClick({R.id.btn_finish, R.id.tv_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_finish:
        // The checks run in a fixed order and the first failure shows a toast and returns. The
        // order is empty password, empty confirmation, mismatch, then length. For example, "abc12"
        // typed twice passes the match check but fails on length, since 5 < 6. "  abcdef  " trims
        // to "abcdef", length 6, and passes.
        password1 = etPassword1.getText().toString().trim();
        password2 = etPassword2.getText().toString().trim();
        if (password1.isEmpty()) {
          ToastUtils.showShort(mContext, getString(R.string.input_password_not_null));
          return;
        }
        if (password2.isEmpty()) {
          ToastUtils.showShort(mContext, getString(R.string.certain_password_not_null));
          return;
        }
        if (!password1.equals(password2)) {
          ToastUtils.showShort(mContext, getString(R.string.double_password_not_be_same));
          return;
        }
        // Only password1 is measured, because the previous check already proved both are equal.
        // The accepted range is 6 to 18 inclusive.
        if (password1.length() < 6 || password1.length() > 18) {
          ToastUtils.showShort(mContext, getString(R.string.password_must_max_18_min_6));
          return;
        }
        if (CommonData.registerForgetFlag == 1) {
          // This presenter was built with registerCallBackView, so the outcome arrives there.
          // recoverPassword reports instead to recoverPasswordCallBackRegisterView.
          registerPresenter.register(1, "", mPhone, password1, mToken);
        } else {
          registerPresenter1.recoverPassword(1, "", mPhone, password1, mToken);
        }
        break;
      case R.id.tv_login:
        // LoginActivity is started on top of this screen, and this activity is not finished here.
        startActivity(new Intent(this, LoginActivity.class));
        break;
      default:
        break;
    }
  }

  /**
   * On successful registration the user is logged in at once with the stored phone and password1.
   * A failure only shows the error text and leaves the user on this screen to retry.
   */
  RegisterCallBackView registerCallBackView = new RegisterCallBackView() {
    @Override
    public void onSuccess() {
      registerPresenter2.login(1, "", mPhone, password1);
    }

    @Override
    public void onError(String error) {
      ToastUtils.showErrorStatus(mContext, error);
    }
  };

  /**
   * Mirrors the registration callback, so a reset password is also followed by an automatic login.
   */
  RecoverPasswordCallBackRegisterView recoverPasswordCallBackRegisterView =
      new RecoverPasswordCallBackRegisterView() {
        @Override
        public void onSuccess() {
          registerPresenter2.login(1, "", mPhone, password1);
        }

        @Override
        public void onError(String error) {
          ToastUtils.showErrorStatus(mContext, error);
        }
      };

  LoginCallBackRegisterView loginCallBackView = new LoginCallBackRegisterView() {
    @Override
    public void onSuccess(LoginDataBean loginDataBean) {
      // The token is taken from loginDataBean, not from userInfoBean. Every other key comes from
      // the user info, and all of them are stored together in one saveUserInfo call.
      UserInfoBean userInfoBean = loginDataBean.getUserInfoBean();
      HashMap<String, String> hashMap = new HashMap<>();
      hashMap.put("uid", userInfoBean.getUid());
      hashMap.put("mobile", userInfoBean.getMobile());
      hashMap.put("nickname", userInfoBean.getNickname());
      hashMap.put("email", userInfoBean.getEmail());
      hashMap.put("face", userInfoBean.getFace());
      hashMap.put("selfConf", userInfoBean.getSelf_conf());
      hashMap.put("confName", userInfoBean.getConf_name());
      hashMap.put("normal_password", userInfoBean.getNormal_password());
      hashMap.put("audio_auto_link", userInfoBean.getAudio_auto_link());
      hashMap.put("auto_silence", userInfoBean.getAuto_silence());
      hashMap.put("auto_camera_on", userInfoBean.getAuto_camera_on());
      hashMap.put("show_conf_duration", userInfoBean.getShow_conf_duration());
      hashMap.put("beauty_camera", userInfoBean.getBeauty_camera());
      hashMap.put("company_name", userInfoBean.getCompany_name());
      hashMap.put("premium", userInfoBean.getPremium());
      hashMap.put("role", userInfoBean.getRole());
      hashMap.put("token", loginDataBean.getToken());
      SpUtils.saveUserInfo(mContext, hashMap);
      // is_owner is saved separately as an Integer rather than inside the string map.
      SpUtils.saveUserInfo(mContext, "is_owner", Integer.valueOf(userInfoBean.getIs_owner()));
      // MainActivity is started without finishing this activity.
      Intent intent = new Intent(RegisterThirdActivity.this, MainActivity.class);
      startActivity(intent);
    }

    @Override
    public void onError(String error) {
      ToastUtils.showErrorStatus(mContext, error);
    }
  };


}
