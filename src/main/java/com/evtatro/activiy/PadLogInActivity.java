/*
 * Runs a fullscreen login screen that works by touch or by a D-pad remote, with account and
 * password fields, a login button and a back row. Logins go through RegisterPresenter, and its
 * replies arrive in loginCallBackView. On success, the account and user details are written with
 * SpUtils, the home screen is opened, and this activity closes. Key listeners pass focus up and
 * down the chain rlBack, edt1, edt2, tvLogin. The class also receives version-check replies
 * through GetCheckVersionView and may show an update dialog.
 */
package com.evtatro.activiy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.evtatro.bean.UpdateAppBean;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetCheckVersionView;
import com.ralnoren.khb.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.evtatro.dialog.IosAlertDialog;
import com.ralnoren.khb.bean.common.UserInfoBean;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Login replies and version-check replies come through separate callbacks: login replies go to the
 * loginCallBackView field, and version-check replies go to this class's own onSuccess and onError.
 */
public class PadLogInActivity extends BaseActivity implements GetCheckVersionView {
    TextView tvLogin;
    EditText edt1;
    EditText edt2;
    RelativeLayout rlBack;
    TextView tvBack;
    private RegisterPresenter registerPresenter;
    /**
     * The presenter gets this object in onCreate, so logins from both the button and the launch
     * URI report here.
     */
    LoginCallBackRegisterView loginCallBackView = new LoginCallBackRegisterView() {
        @Override
        public void onSuccess(LoginDataBean userBean) {
            // Only the password is cleared; the trimmed account is saved so that initView can
            // refill edt1 the next time this screen opens.
            edt2.setText("");
            SpUtils.saveAccountNumber(mContext, edt1.getText().toString().trim());
            LoginDataBean data = userBean;
            UserInfoBean user_info = data.getUserInfoBean();
            // The main version's login reply carries the user's one company in the user info (no
            // company count, no company choice), so the user info is stored straight away.
            HashMap<String, String> userInfoMap = new HashMap<>();
            userInfoMap.put("uid", user_info.getUid());
            userInfoMap.put("mobile", user_info.getMobile());
            userInfoMap.put("nickname", user_info.getNickname());
            userInfoMap.put("email", user_info.getEmail());
            userInfoMap.put("face", user_info.getFace());
            userInfoMap.put("selfConf", user_info.getSelf_conf());
            userInfoMap.put("confName", user_info.getConf_name());
            userInfoMap.put("token", data.getToken());
            userInfoMap.put("normal_password", user_info.getNormal_password());
            userInfoMap.put("company_name", user_info.getCompany_name());
            userInfoMap.put("role", user_info.getRole());
            // The owner flag is saved in its own call, separate from the map written below.
            SpUtils.saveUserInfo(mContext, "is_owner", user_info.getIs_owner());
            SpUtils.saveUserInfo(mContext, userInfoMap);
            // Finishing this activity after starting the home screen takes the login screen off
            // the back stack.
            Intent intent = new Intent(mContext, PadActivityHome.class).putExtra("from", 0);
            startActivity(intent);
            PadLogInActivity.this.finish();
        }

        @Override
        public void onError(String errorMsg) {
            // On failure the fields keep what was typed, and only a toast is shown.
            ToastUtils.showErrorStatus(mContext, errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws when the content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.item_plan);
        ButterKnife.bind(this);
        // The presenter has to exist before the URI branch below, which calls login on it straight
        // away.
        registerPresenter = new RegisterPresenter(mContext, loginCallBackView);

        Display display = getWindowManager().getDefaultDisplay();
        // Pixel size of the default display, stored on the application object where other code can
        // read it.
        KHBApplication.getApp().width = display.getWidth();
        KHBApplication.getApp().height = display.getHeight();
        initLayout();
        initView();
        // initView has already refilled edt1 and moved focus to edt2 if the saved account is
        // longer than 10 characters. So an 11-character saved account leaves focus on edt2, and an
        // empty one puts focus on edt1 here.
        if (edt1.getText().toString().length() <= 10) {
            edt1.requestFocus();
        }
        // When the activity is opened through a URI, its "xxqg_req_code" query parameter is sent
        // as the account with an empty password. If the parameter is absent, no login is sent.
        if (getIntent().getData() != null
                && getIntent().getData().getQueryParameter("xxqg_req_code") != null) {
            Log.v("reqcode88", getIntent().getData().getQueryParameter("xxqg_req_code"));
            // This path skips the empty-field checks that the login button applies.
            registerPresenter.login(1, "", getIntent().getData().getQueryParameter("xxqg_req_code"), "");
        }
    }

    // 初始化操作方式选择对话框
    private void initDialog() {

        new IosAlertDialog(this).builder()
                .setTitle("请选择您的操作方式，触摸屏选择取消，遥控器选择确定")
                .setEdit(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KHBApplication.getApp().ISTouch = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initView() {
        edt1.setText(SpUtils.getAccountNumber(mContext));
        if (edt1.getText().toString().length() > 10) {
            edt2.requestFocus();
        }
        Log.v("padloginactivity", SpUtils.getAccountNumber(mContext));
        // The focus highlight matters for remote use, where the focused button has no touch
        // feedback.
        tvLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvLogin.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));

                    tvLogin.setBackground(getResources().getDrawable(R.drawable.bg_fefaef_radius));
                } else {
                    tvLogin.setTextColor(getResources().getColor(R.color.btnPressedColor));
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.title_bar_back));

                }
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so input made only of spaces counts as empty.
                String phone = edt1.getText().toString().trim();
                String pwd = edt2.getText().toString().trim();

                // The account is checked first and each failed check returns, so at most one toast
                // shows per click.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, getString(2131689518));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(mContext, getString(2131690060));
                    return;
                }
                registerPresenter.login(1, "", phone, pwd);
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        // Only ACTION_DOWN is acted on, and returning true consumes it so Android's own focus
        // search does not move focus a second time. The matching ACTION_UP returns false and
        // passes through.
        edt1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                    rlBack.requestFocus();
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", event.getKeyCode() + "******");

                    edt2.requestFocus();

                    // Asks for the soft keyboard to stay visible while the password field takes
                    // over.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return true;
                }
                return false;
            }
        });
        edt2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.v("padloginaction88", event.getKeyCode() + "******");

                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", event.getKeyCode() + "******");
                    edt1.requestFocus();

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", event.getKeyCode() + "******");

                    // The button is made focusable and enabled before requestFocus, because a view
                    // that is not focusable cannot take focus.
                    tvLogin.setFocusable(true);
                    tvLogin.setEnabled(true);


                    tvLogin.requestFocus();
                    return true;
                }
                return false;
            }
        });
        tvLogin.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.v("padloginaction88", event.getKeyCode() + "******");

                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", event.getKeyCode() + "******");
                    edt2.requestFocus();
//                    手机键盘弹出
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("padloginaction88", event.getKeyCode() + "******");

                    return true;
                }
                return false;
            }
        });
        // The keyboard is opened whenever the field gains focus, whether focus arrives by key, by
        // touch, or from code in onCreate.
        edt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    InputMethodManager imm = (InputMethodManager) edt1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edt1, 0);
                }
            }
        });
        edt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    InputMethodManager imm = (InputMethodManager) edt2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edt2, 0);
                }
            }
        });
        edt1.addTextChangedListener(textWatcher);
        edt2.addTextChangedListener(textWatcher);
    }

    // 初始化TopView
    private void initLayout() {
        // rlBack has to be focusable for edt1's DPAD_UP handler to move focus onto it.
        rlBack.setFocusable(true);
        // The back label changes colour as the only sign that the row has focus.
        rlBack.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvBack.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                } else {
                    tvBack.setTextColor(getResources().getColor(R.color.btnPressedColor));
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without logging in.
                finish();
            }
        });


    }


    @Override
    public void onSuccess(ResponseBody body) {
        // The reply body is read together with the app's current version code, and only its data
        // part is used.
        UpdateAppBean.DataBean data = UpdateAppBean.read(body, CommonUtils.getVersionCode(mContext)).getData();
        // The dialog appears only when needUpdate is 1; any other value leaves the screen
        // unchanged.
        if (data.getNeedUpdate() == 1) {
            AlertView.Builder builder = new AlertView.Builder();
            builder.setMessage(data.getContent(), "left");
            // The ignore button is added only when enforce is 0, so a forced update offers no
            // cancel choice in the dialog.
            if (data.getEnforce() == 0) {
                builder.setCancelText("忽略");
            }
            builder.setContext(mContext)
                    .setTitle("检测更新")
                    .setStyle(AlertView.Style.Alert)
                    .setDestructive("确定")
                    .setOnItemClickListener((o, position) -> {
                        // Position 0 is treated as the confirm choice: the download starts from
                        // the given URL, then old APK files are removed.
                        if (position == 0) {
                            bindService(data.getDownloadurl());
                            CommonUtils.removeOldApk(mContext);
                        }
                    })
                    .build()
                    .show();
        }
    }


    @Override
    public void onError(String errorMsg) {
        // A failed version check only shows a toast; login can still go ahead.
        ToastUtils.showErrorStatus(mContext, errorMsg);
    }
}
