/*
 * Lets the user enter a display name, a numeric conference id and an optional password, then join
 * that conference through KhbAgentManager. The join button is enabled only while the name is
 * non-empty and the parsed id is non-zero, and both text watchers recompute this from the shared
 * fields mCurrentName and mCurrentConfId. On each resume, earlier ids are loaded from the LitePal
 * database and offered through a picker that fills the id field. They are loaded for the logged-in
 * uid, or for "-1" when no "flag" extra was passed. If a token is stored, the agent is also logged
 * in whenever it reports that it is not.
 */
package com.ralnoren.khb.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.confid.ConfIdBean;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.EditView.AutoDeleteEditText;
import com.ralnoren.khb.widget.Item.NormalButton;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.litepal.crud.DataSupport;

public class JoinConfActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.btn_join_conf)
    NormalButton btnJoinConf;
    @BindView(R.id.edit_name)
    AutoDeleteEditText editName;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;

    /**
     * These three fields hold what enterConf receives; name and id are updated on each text
     * change, and the password only when join is clicked.
     */
    private String mCurrentName = "";
    private long mCurrentConfId = 0;
    private String mCurrentConfPassword = "";

    @BindView(R.id.iv_old_id)
    ImageView ivOldId;
    /**
     * Holds the "flag" extra, which onCreate reads before the first onResume; only whether it is
     * null is used.
     */
    private String isLogin;
    private OptionsPickerView pvTextSizeOptions;
    private static final int num = 123;

    /**
     * Distinct earlier conference ids for the picker, rebuilt on every resume.
     */
    private List<String> oldIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_conf);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        initHeaderView();
        isLogin = getIntent().getStringExtra("flag");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initOldList();
        //若已登录则检测服务器状态
        if (!TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            checkConfServer();
        }
    }

    private void checkConfServer() {
        // login is called only when the agent reports that it is not logged in, so repeated
        // resumes do not start a second login.
        if (!KhbAgentManager.getInstance().isLoginServer()) {
            //若未登录则登录
            KhbAgentManager.getInstance().login();
        }
    }

    private void initOldList() {
        List<ConfIdBean> all;
        // With no "flag" extra the query uses the "-1" user id; otherwise it uses the uid of the
        // stored user info.
        if (isLogin == null) {
            all = DataSupport.where("userId = ?", "-1").find(ConfIdBean.class);
        } else {
            all = DataSupport.where("userId = ?", SpUtils.getUserInfo(mContext).getUid()).find(ConfIdBean.class);
        }

        LogUtils.e(all.size() + "===");
        // The HashSet drops repeated ids, so an id stored several times is listed once; the set's
        // iteration order, not the storage order, decides the picker order.
        HashSet<String> set = new HashSet<>();

        for (int i = 0; i < all.size(); i++) {
            ConfIdBean confIdBean = all.get(i);
            String confId = confIdBean.getConfId();
            set.add(confId);
        }

        oldIdList.clear();
        for (String str : set) {
            oldIdList.add(str);
        }
        // The dropdown icon is hidden when there is no history, so popupOldId can be reached only
        // when at least one entry exists.
        if (oldIdList.size() == 0) {
            ivOldId.setVisibility(View.GONE);
        } else {
            ivOldId.setVisibility(View.VISIBLE);
        }
    }

    private void initHeaderView() {
        headerView
                .setHeader(getString(R.string.join_conf))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });

        editName.addTextChangedListener(new AutoDeleteEditText.AutoTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The name is trimmed, so whitespace-only input gives an empty name and keeps the
                // button disabled.
                if (editable.length() != 0) {
                    mCurrentName = editable.toString().trim();
                } else {
                    mCurrentName = "";
                }
                if (mCurrentConfId == 0 || mCurrentName.length() == 0) {
                    btnJoinConf.setEnable(false);
                } else {
                    btnJoinConf.setEnable(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable.length() != 0) {
                        // A non-numeric or overlong id throws NumberFormatException and shows the
                        // toast, resetting mCurrentConfId to 0 and disabling the button; for example,
                        // typing "123" and then "123a" clears the id and disables the button.
                        mCurrentConfId = Long.parseLong(editable.toString().trim());
                    } else {
                        mCurrentConfId = 0;
                    }
                    if (mCurrentConfId == 0 || mCurrentName.length() == 0) {
                        btnJoinConf.setEnable(false);
                    } else {
                        btnJoinConf.setEnable(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mCurrentConfId = 0;
                    btnJoinConf.setEnable(false);
                    ToastUtils.showShort(mContext, getString(R.string.cant_vaild_conf_number));
                }
                // The password is cleared after any change to the id, including one made by
                // picking a stored id, so a password never carries over to a different conference.
                etInputPassword.setText("");
            }
        });
        // The button starts disabled; the name is then prefilled from the stored nickname and
        // mCurrentName is set directly, so only a valid id is needed to enable joining.
        btnJoinConf.setEnable(false);
        mCurrentName = SpUtils.getUserInfo(mContext).getNickname();
        editName.getmEdit().setText(mCurrentName);
    }


    @OnClick({R.id.iv_old_id, R.id.btn_join_conf})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_old_id:
                //点击弹出之前的会议接入码
                popupOldId();
                // The keyboard is hidden so that it does not cover the picker.
                CommonUtils.hideKeyboard(mContext, etInputContent);
                break;
            case R.id.btn_join_conf:
                // The password is read only at click time and trimmed, while name and id come from
                // the fields the watchers keep updated.
                mCurrentConfPassword = etInputPassword.getText().toString().trim();
                KhbAgentManager.getInstance().
                        enterConf(mContext, mCurrentName, mCurrentConfId, mCurrentConfPassword);
                break;
            default:
                break;
        }
    }

    private void popupOldId() {
        //弹出选择器
        pvTextSizeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes oldIdList, the same list given to setPicker; setting the text
                // fires the id watcher, which parses the id and clears the password.
                etInputContent.setText(oldIdList.get(options1));
            }
        })
                .setLayoutRes(R.layout.widget_layout_pickerview_text_size_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        final TextView tv = (TextView) v.findViewById(R.id.tvTitle);
                        tv.setText("");
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit calls returnData before dismissing, while cancel only
                                // dismisses, so on cancel the id field stays as it was.
                                pvTextSizeOptions.returnData();
                                pvTextSizeOptions.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTextSizeOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .build();
        // A new picker is built for each popup and loaded with the current history list.
        pvTextSizeOptions.setPicker(oldIdList);
        pvTextSizeOptions.show();
    }
}
