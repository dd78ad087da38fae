/*
 * Hosts the lecture video fragment in a ViewPager. initView looks up the pager, then initData
 * fills mFragmentData and attaches a FragmentPagerAdapter that reads straight from that list.
 * mVideoController is the same object as the pager's only fragment and is shared with subclasses.
 */
package com.fenronix.khb.ui.host;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.base.BaseActivity;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.lecture.LectureVideo;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsKhbActivity extends BaseActivity {


    private ViewPager mViewPager;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragmentData = new ArrayList<>();

    protected VideoController mVideoController;

    @Override
    protected void initCore() {

    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.fragment_container);

    }

    @Override
    protected void initData() {
            // Runs before the adapter is built so getCount already sees the fragment; initView
            // must have set mViewPager first or setAdapter below throws.
            initFragmentData();

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentData.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentData.size();
            }
        };

        mViewPager.setAdapter(mAdapter);
    }

    private void initFragmentData() {

        mVideoController = new LectureVideo();

        // The cast requires LectureVideo to be a Fragment, and this single entry gives the pager
        // one page.
        mFragmentData.add((Fragment) mVideoController);
    }




}
