/*
 * Shows the company member list by placing a CompanyUserListFragment into the layout's frame. All
 * loading and click handling happens in that fragment.
 */
package com.ralnoren.khb.ui.contact.user;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;

/**
 * 公司成员列表界面
 */
public class CompanyUserListActivity extends BaseActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_user_list);
        ButterKnife.bind(this);
        CompanyUserListFragment companyUserListFragment = new CompanyUserListFragment();

        // The container id passed to add must exist in the layout just set, which is why this runs
        // after setContentView.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, companyUserListFragment)
                    .commit();
        }
    }

}
