/*
 * Screen that offers three ways to add a company member. One row opens AddMemberActivity, one
 * opens LocalContactListActivity with the "flag" extra set to "company", and the third only shows
 * a not-supported toast. The header's back button closes the screen through AppManager.
 */
package com.ralnoren.khb.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AddCompanyUserActivity extends BaseActivity {


    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_user);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        // Back closes the screen through AppManager; the right button has no action.
        headerView.setHeader(getString(R.string.add_memeber)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * The three row clicks arrive here from the binding class, and the view id picks the action.
     */
    @OnClick({R.id.ll_arm, R.id.ll_mobile, R.id.ll_wexin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_arm:
                startActivity(new Intent(mContext, AddMemberActivity.class));
                break;
            case R.id.ll_mobile:
                Intent intent = new Intent(mContext, LocalContactListActivity.class);
                // "company" selects the mode of LocalContactListActivity; AddContactActivity opens
                // the same screen with "self".
                intent.putExtra("flag", "company");
                startActivity(intent);
                break;
            case R.id.ll_wexin:
                ToastUtils.showShort(mContext, getString(R.string.not_suppert));
                break;
        }
    }
}
