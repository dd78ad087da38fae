/*
 * Shows the conference tab: a two-page ViewPager holding a conference list and a live list, linked
 * to a TabLayout, plus a button that opens a web page and a share button. getInstance hands out
 * one static instance, so MainActivity reuses the same fragment object across tab switches and
 * rebuilds. Views are bound in onCreateView and unbound in onDestroyView. The child fragments are
 * kept in fields, so a recreated view reuses them.
 */
package com.ralnoren.khb.ui.conf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.ui.conf.conf.ConfListFragment;
import com.ralnoren.khb.ui.conf.live.ConfLiveFragment;
import com.ralnoren.khb.ui.contact.common.LocalContactListActivity;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfFragment extends BaseFragment {
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    private Unbinder unbinder;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * This static field holds the single instance for as long as the class stays loaded, even
     * after the hosting activity is rebuilt.
     */
    private static ConfFragment confFragment;
    /**
     * Filled in onCreateView before initView reads it; index 0 is the conference title and index 1
     * the live title, matching the page order.
     */
    private String[] mTitles=new String[2];
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments=new ArrayList<>();
    private ConfListFragment mConfListFragment;
    private ConfLiveFragment mConfLiveFragment;
    private Context mContext;

    public ConfFragment() {
    }

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static ConfFragment getInstance() {
        if (confFragment == null) {
            return confFragment = new ConfFragment();
        }
        return confFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conf_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mTitles[0]=getString(R.string.conf_);
        mTitles[1]=getString(R.string.live_);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(mTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(mTitles[1]));
        // Clearing before re-adding keeps the list at two pages when the view is recreated,
        // instead of growing to four.
        fragments.clear();
        if(null==mConfListFragment)
            mConfListFragment = new ConfListFragment();
        fragments.add(mConfListFragment);
        if(null==mConfLiveFragment)
            mConfLiveFragment = new ConfLiveFragment();
        fragments.add(mConfLiveFragment);
        // Uses the child fragment manager because the pages are nested in this fragment; getCount
        // follows the list, so it is 2 here.
        fragmentPagerAdapter =new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() { return fragments.size(); }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        // A limit of 3 is above the two pages, so both pages stay created while the user swipes
        // between them.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(fragmentPagerAdapter);
        // Links the tabs to the pager, which takes the tab titles from getPageTitle.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
    }

    @OnClick({R.id.fl_web_company, R.id.fl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_web_company:
                Uri uri = Uri.parse("https://www.meetapp.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.fl_share:
                showShare();
                break;
        }
    }

    private void showShare() {
        // The saved nickname followed by the invite string is used as the title, the text and the
        // start of the SMS body.
        final String shareText = SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.invite_load_khb);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(shareText);
        // 分享文本
        oks.setText(shareText);
        // 分享链接
        oks.setUrl("https://www.meetapp.example");
        // 标题链接
        oks.setTitleUrl("https://www.meetapp.example");
        // The share icon drawable is turned into a bitmap and saved as icon_share.png, and the
        // path that comes back is attached as the shared image.
        String pictrue = PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1), "icon_" +
                "share.png");
        oks.setImagePath(pictrue);
        // Adds a short-message entry to the share sheet. Tapping it opens LocalContactListActivity
        // with flag "sms" and the share text plus the site address as the message.
        oks.setCustomerLogo(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage), getString(R.string
                        .short_msg),
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LocalContactListActivity.class);
                        intent.putExtra("flag", "sms");
                        intent.putExtra("sms", shareText + "https://www.meetapp.example");
                        startActivity(intent);
                    }
                });
        // 显示选择分享
        oks.show(mContext);
    }

}
