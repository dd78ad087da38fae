/*
 * Pages a fixed list of prebuilt ImageViews in a ViewPager. Each page's key object is the view
 * itself, which is added to the container when the page is shown and removed when it is destroyed.
 */
package com.ralnoren.khb.ui.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class GuidePageAdapter extends PagerAdapter {
    private List<ImageView> imageViews;

    public GuidePageAdapter(List<ImageView> views) {
        imageViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        if (imageViews != null) {
            return imageViews.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added to
        // the container.
        return view == object;
    }
}
