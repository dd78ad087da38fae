package com.ralnoren.khb.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.ui.contact.common.SearchBarActivity;
import com.ralnoren.khb.ui.contact.device.ContactDeviceListFragment;
import com.ralnoren.khb.ui.contact.group.GroupListFragment;
import com.ralnoren.khb.ui.contact.group.NewGroupActivity;
import com.ralnoren.khb.ui.contact.user.CompanyUserListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 * Contacts tab. Its three pages, company members, talk groups and H.323 devices, are in a
 * ViewPager linked to a TabLayout; the header opens the contact search and the new talk group
 * screen.
 */
public class ContactFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private Unbinder unbinder;
    private static ContactFragment contactFragment;
    private String[] mTitles = new String[3];
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private CompanyUserListFragment mCompanyUserListFragment;
    private ContactDeviceListFragment mContactDeviceListFragment;

    public ContactFragment() {
    }

    /**
     * Returns the same instance on every call after the first.
     */
    public static ContactFragment getInstance() {
        if (contactFragment == null) {
            contactFragment = new ContactFragment();
        }
        return contactFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitles[0] = getString(R.string.contract_);
        mTitles[1] = getString(R.string.talk_group);
        mTitles[2] = getString(R.string.device_);
        initView();
        return view;
    }

    private void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The child fragments are kept across view recreation, so the list is refilled, not added
        // to.
        fragments.clear();
        if (null == mCompanyUserListFragment)
            mCompanyUserListFragment = new CompanyUserListFragment();
        fragments.add(mCompanyUserListFragment);
        fragments.add(GroupListFragment.getInstance());
        if (null == mContactDeviceListFragment)
            mContactDeviceListFragment = new ContactDeviceListFragment();
        fragments.add(mContactDeviceListFragment);
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        // Keeps all three pages alive when swiping.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
    }

    @OnClick({R.id.fl_search, R.id.fl_new_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                // "contact" makes the search screen look through both groups and users.
                Intent intent = new Intent(mContext, SearchBarActivity.class);
                intent.putExtra("flag", "contact");
                startActivity(intent);
                break;
            case R.id.fl_new_group:
                startActivity(new Intent(mContext, NewGroupActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
