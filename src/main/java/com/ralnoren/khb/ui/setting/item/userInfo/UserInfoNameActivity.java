/*
 * Edits the nickname kept in the stored user info. The field starts with the "name" extra when the
 * caller sends one, and the header's right button sends the trimmed input with the token to a
 * UserInfoPresenter (/api/account/update/, nickname only). On success the same value is written
 * into the local user info under "nickname" and the screen is left. Errors are shown through
 * ToastUtils.
 */
package com.ralnoren.khb.ui.setting.item.userInfo;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.presenter.UserInfoPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.userinfo.SetUserInfoView;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * 设置个人信息-设置昵称
 */
public class UserInfoNameActivity extends BaseActivity implements SetUserInfoView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;
    private UserInfoPresenter mSetUserInfoPresenter;

    /**
     * Holds the value that was last sent, so the success callback saves exactly what was submitted.
     */
    private String mName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_name);
        ButterKnife.bind(this);
        mSetUserInfoPresenter = new UserInfoPresenter(mContext, this);
        initHeaderView();
    }

    /**
     * 初始化头部信息
     */
    private void initHeaderView() {
        // 传过来的姓名作为默认值，可直接修改
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etName.setSelection(name.length());
        }
        headerView.setHeader(getString(R.string.nickname_)) // 昵称
                .setRightText(getString(R.string.change_)) // 修改
                .setLeftText(getString(R.string.back_)) // 返回
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        mName = etName.getText().toString().trim();
                        if (TextUtils.isEmpty(mName)) {
                            ToastUtils.showShort(mContext, getString(R.string.name_not_null));
                        } else {
                            // Only the nickname is sent; Retrofit leaves out the null fields.
                            mSetUserInfoPresenter.setUserInfo(SpUtils.getToken(mContext), mName, null, null, null, null, null);
                        }
                    }
                });
    }

    /**
     * 修改昵称成功
     */
    @Override
    public void onSetUserInfoSuccess(String token) {
        // The local copy changes only after the server accepts the update; the callers read it
        // again in their onResume.
        SpUtils.saveUserInfo(mContext, "nickname", mName);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
