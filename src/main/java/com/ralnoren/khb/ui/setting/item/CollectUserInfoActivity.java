/*
 * Collects a user's name, company name, position and member value, with the name prefilled from
 * the stored nickname, and saves them through two server calls. Tapping save checks that all four
 * trimmed fields are non-empty. It then starts the company-name update and the user-info update on
 * two separate UserInfoPresenter instances. Each success callback sets its own flag, and the
 * screen finishes only once both flags are true, whichever reply arrives first. An error from
 * either call shows a status toast and leaves the screen open.
 */
package com.ralnoren.khb.ui.setting.item;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.UserInfoPresenter;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.userinfo.SetUserInfoView;
import com.ralnoren.khb.view.userinfo.UpdateCompanyNameView;
import com.ralnoren.khb.widget.Common.HeaderView;

/**
 * 收集用户信息页面
 */
public class CollectUserInfoActivity extends BaseActivity implements UpdateCompanyNameView, SetUserInfoView {

    private UserInfoPresenter mUpdateCompanyNamePresenter;
    private UserInfoPresenter mUserInfoPresenter;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_member)
    EditText etMember;
    /**
     * Completion flags for the two save calls. They are never reset, so if one call succeeded in
     * an earlier attempt, a later success of the other call alone is enough to finish the screen.
     */
    private Boolean isUpdateCompanyName = false;
    private Boolean isUpdateUserInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_user_info);
        ButterKnife.bind(this);

        initHeaderView();

        // Both presenters get this activity as their view, since it implements both callback
        // interfaces.
        mUpdateCompanyNamePresenter = new UserInfoPresenter(mContext, this);
        mUserInfoPresenter = new UserInfoPresenter(mContext, this);

    }

    /**
     * 顶部栏初始化
     */
    private void initHeaderView() {
        headerView.setHeader(getString(R.string.finish_info));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen overwrites any typed name with the
        // stored nickname.
        refreshView();
    }

    private void refreshView() {
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        etName.setText(userInfo.getNickname());
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        String companyName = etCompanyName.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        String member = etMember.getText().toString().trim();
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(position) || TextUtils.isEmpty(member)) {
            ToastUtils.showShort(mContext, getString(R.string.not_noll));
        } else {
            mUpdateCompanyNamePresenter.updateCompanyName(SpUtils.getToken(mContext), companyName);
            // The three empty strings fill the middle parameters of setUserInfo for values this
            // screen does not collect.
            mUserInfoPresenter.setUserInfo(SpUtils.getToken(mContext), name, "", "", "", position, member);

        }
    }

    @Override
    public void UpdateCompanyNameSuccess(BaseBean baseBean) {
        isUpdateCompanyName = true;
        if (isUpdateCompanyName && isUpdateUserInfo) {
            finish();
        }
    }

    @Override
    public void onSetUserInfoSuccess(String message) {
        isUpdateUserInfo = true;
        if (isUpdateCompanyName && isUpdateUserInfo) {
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
