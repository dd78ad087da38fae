/*
 * Screen for editing the user's own conference: it shows the conference passed in the "confBean"
 * extra, lets the user change the name on a child screen and toggle six switches, and sends
 * everything through ConfPresenter when the header's right button is pressed. The name goes out to
 * EditPrivateConfInfoConfNameActivity with request code CONF_NAME, and the result comes back
 * through onActivityResult into tvConfName. tvConfName is also what the save handler reads, so it
 * is the shared state between the two screens. The presenter calls back into onSuccess or onError
 * through the EditSelfConfInfoView interface.
 */
package com.ralnoren.khb.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.conf.EditSelfConfInfoView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

/**
 * 编辑个人会议信息
 */
public class EditPrivateConfInfoActivity extends BaseActivity implements EditSelfConfInfoView {


    /**
     * Request code for the name screen; onActivityResult only acts on results carrying this code.
     */
    private static final int CONF_NAME = 0;

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_conf_id)
    TextView tvConfId;
    @BindView(R.id.tv_conf_name)
    TextView tvConfName;
    @BindView(R.id.ll_conf_name_user_info)
    LinearLayout llConfNameUserInfo;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.cniv_public_conf)
    ChooseNormalItemView cnivPublicConf;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;
    private ConfPresenter mEditSelfConfInfoPresenter;
    private UserInfoBean userInfo;
    private ConfBean mConfBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_conf_info);
        // Binding must come before initHeaderView and refreshView, because both use the bound
        // views.
        ButterKnife.bind(this);
        mEditSelfConfInfoPresenter = new ConfPresenter(this);
        initHeaderView();
        // userInfo must be loaded before refreshView, which reads the conference id from it rather
        // than from mConfBean.
        userInfo = SpUtils.getUserInfo(mContext);
        // There is no null check, so starting this screen without a "confBean" extra fails inside
        // refreshView.
        mConfBean = getIntent().getParcelableExtra("confBean");

        refreshView(mConfBean);

    }

    private void refreshView(ConfBean mConfBean) {
        tvConfId.setText(TextUtils.addFlag(userInfo.getSelf_conf()));
        tvConfName.setText(mConfBean.getName());
        etPassword.setText(mConfBean.getNormal_password());
        etMainPassword.setText(mConfBean.getMain_password());

        // The server flags are strings, and only an exact "1" turns a switch on. For example, "0",
        // "true" or null all leave the switch off.
        if ("1".equals(mConfBean.getHost_video())) {
            cnivHostVideo.getmTbtn().setChecked(true);
        } else {
            cnivHostVideo.getmTbtn().setChecked(false);
        }

        if ("1".equals(mConfBean.getMember_video())) {
            cnivMemberVideo.getmTbtn().setChecked(true);
        } else {
            cnivMemberVideo.getmTbtn().setChecked(false);
        }

        if ("1".equals(mConfBean.getBefore_host())) {
            cnivBeforeHost.getmTbtn().setChecked(true);
        } else {
            cnivBeforeHost.getmTbtn().setChecked(false);
        }

        if ("1".equals(mConfBean.getUser_only())) {
            cnivUserOnly.getmTbtn().setChecked(true);
        } else {
            cnivUserOnly.getmTbtn().setChecked(false);
        }

        if ("1".equals(mConfBean.getLive_conf())) {
            cnivLiveConf.getmTbtn().setChecked(true);
        } else {
            cnivLiveConf.getmTbtn().setChecked(false);
        }

        if ("1".equals(mConfBean.getPublic_conf())) {
            cnivPublicConf.getmTbtn().setChecked(true);
        } else {
            cnivPublicConf.getmTbtn().setChecked(false);
        }

    }


    private void initHeaderView() {
        headerView.setHeader(getString(R.string.edit_))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The name is read from tvConfName, so a name returned by the name screen
                        // is what gets sent. If it is empty, the name from mConfBean is sent
                        // instead.
                        String conf_name = tvConfName.getText().toString();
                        String password = etPassword.getText().toString().trim();
                        String main_password = etMainPassword.getText().toString().trim();

                        // Each switch is turned back into "1" or "0", the reverse of refreshView.
                        // The final int argument is 1 when the trimmed password is empty and 0
                        // otherwise. For example, typing "  " for the password sends "" and 1.
                        mEditSelfConfInfoPresenter.editSelfCOnfInfo(SpUtils.getToken(mContext),
                                TextUtils.isEmpty(conf_name) ? mConfBean.getName() : conf_name,
                                TextUtils.isEmpty(password) ? "" : password,
                                TextUtils.isEmpty(main_password) ? "" : main_password,
                                cnivHostVideo.getmTbtn().isChecked() ? "1" : "0",
                                cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0",
                                cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0",
                                cnivUserOnly.getmTbtn().isChecked() ? "1" : "0",
                                cnivPublicConf.getmTbtn().isChecked() ? "1" : "0",
                                cnivLiveConf.getmTbtn().isChecked() ? "1" : "0",
                                TextUtils.isEmpty(password) ? 1 : 0
                        );
                    }
                });
    }

    @OnClick(R.id.ll_conf_name_user_info)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_conf_name_user_info:
                Intent intent = new Intent(mContext, EditPrivateConfInfoConfNameActivity.class);
                // The current name is sent under the "name" key. The child screen shows it only as
                // a hint.
                intent.putExtra("name", tvConfName.getText().toString());
                startActivityForResult(intent, CONF_NAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent leaves the name unchanged. This happens when the name screen
        // closes through its cancel button, which never calls setResult.
        if (data == null) {
            return;
        }
        // resultCode is not checked. The name screen reports 0, so the presence of data is the
        // only signal that a name came back.
        if (requestCode == CONF_NAME) {
            String name = data.getStringExtra("name");
            // An empty returned name blanks the label, and the save handler then falls back to
            // mConfBean's name.
            tvConfName.setText(name);
        }
    }

    @Override
    public void onSuccess(ConfBean confBean) {

        // The stored password is the trimmed text from the field, not a value taken from the
        // returned confBean.
        SpUtils.savePrivateConfPassword(mContext, etPassword.getText().toString().trim());
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        // The screen stays open after an error, so the user can correct the input and press the
        // right button again.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
