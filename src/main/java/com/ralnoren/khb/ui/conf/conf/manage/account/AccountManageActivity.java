/*
 * Displays account details as a list of item rows under a header whose back button closes the
 * screen. onCreate sets the layout, binds the views and then fills them. Only the name row gets a
 * value, taken from the nickname in the stored user info.
 */
package com.ralnoren.khb.ui.conf.conf.manage.account;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

@Deprecated
public class AccountManageActivity extends BaseActivity {


    /**
     * These fields are assigned by ButterKnife.bind, so they are null before it runs and after
     * unbind.
     */
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_account_type)
    NormalItemView niAccountType;
    @BindView(R.id.ni_account_name)
    NormalItemView niAccountName;
    @BindView(R.id.ni_account_subname)
    NormalItemView niAccountSubname;
    @BindView(R.id.ni_account_role)
    NormalItemView niAccountRole;
    @BindView(R.id.ni_account)
    NormalItemView niAccount;
    @BindView(R.id.ni_account_confnumber)
    NormalItemView niAccountConfnumber;
    @BindView(R.id.ni_account_up)
    NormalItemView niAccountUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Binding must follow setContentView, since lookup happens in the window and any missing
        // required id throws.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.department_book))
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

        // The nickname is read once during onCreate, and nothing here updates the row afterwards.
        niAccountName.setTvSubName(SpUtils.getUserInfo(mContext).getNickname());
    }

    @OnClick(R.id.ni_account_up)
    public void onViewClicked() {

    }
}
