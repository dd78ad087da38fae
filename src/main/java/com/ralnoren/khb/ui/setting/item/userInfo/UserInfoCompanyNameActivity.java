/*
 * Edits the department name kept in the stored user info. The field's hint shows the current
 * stored value, and the header's right button sends the trimmed input with the token to a
 * UserInfoPresenter. On success the presenter calls UpdateCompanyNameSuccess, which writes the
 * same value into the local user info under "company_name" and leaves the screen. Errors are shown
 * through ToastUtils.
 */
package com.ralnoren.khb.ui.setting.item.userInfo;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.presenter.UserInfoPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.userinfo.UpdateCompanyNameView;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * 设置个人信息-设置部门名称
 */
public class UserInfoCompanyNameActivity extends BaseActivity implements UpdateCompanyNameView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;
    private UserInfoPresenter mUpdateCompanyNamePersenter;

    /**
     * Holds the value that was last sent, so the success callback saves exactly what was submitted
     * rather than reading the field again.
     */
    private String mCompanyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_company_name);
        ButterKnife.bind(this);
        mUpdateCompanyNamePersenter = new UserInfoPresenter(mContext, this);
        initHeaderView();
    }


    /**
     * 初始化头部信息
     */
    private void initHeaderView() {
        // The current name is set as a hint, not as text, so an untouched field counts as empty
        // and the save button refuses it.
        etName.setHint(SpUtils.getUserInfo(mContext).getCompany_name());
        headerView.setHeader(getString(R.string.department_name)) // 部门名称
                .setRightText(getString(R.string.change_)) // 修改
                .setLeftText(getString(R.string.back_)) // 返回
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        mCompanyName = etName.getText().toString().trim();
                        // Whitespace-only input trims to empty and is refused before any request
                        // is sent.
                        if (TextUtils.isEmpty(mCompanyName)) {
                            ToastUtils.showShort(mContext, getString(R.string.department_name_not_null));
                        } else {
                            mUpdateCompanyNamePersenter.updateCompanyName(SpUtils.getToken(mContext), mCompanyName);
                        }

                    }
                });
    }

    /**
     * 修改部门名称成功
     *
     * @param bean
     */
    @Override
    public void UpdateCompanyNameSuccess(BaseBean bean) {
        // The local copy changes only after the server accepts the update. UserInfoDetailsActivity
        // reads it again in its onResume.
        SpUtils.saveUserInfo(mContext, "company_name", mCompanyName);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
