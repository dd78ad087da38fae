/*
 * Shows a discovery page: a paging image banner sits as the first, full-width row of a two-column
 * grid of picture links, and tapping a link opens its URL in CommonWebActivity. onCreateView binds
 * the views, creates two CommonPresenter instances with this fragment as their view, and builds
 * the banner, grid and adapter once through initHeaderView. Every onResume restarts banner paging
 * and asks both presenters for fresh lists using the stored token. The two success callbacks
 * refill pictureUrlLists (banner) and pictureViewLists (grid) in place and tell the matching
 * widget to redraw, and onPause stops the paging.
 */
package com.ralnoren.khb.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.adapter.base.LocalImageHolderView;
import com.ralnoren.khb.adapter.find.GridListAdapter;
import com.ralnoren.khb.adapter.find.SpacesItemDecoration;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.ui.CommonWebActivity;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetFindPictureListView;
import com.ralnoren.khb.view.common.GetFindViewListView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements GetFindPictureListView, GetFindViewListView {

    @BindView(R.id.header_view)
    HeaderView headerView;

    /**
     * 轮播图部分
     */
    private ConvenientBanner convenientBanner;
    /**
     * Backing list for the banner pages; it is handed to setPages once and afterwards only cleared
     * and refilled, never reassigned.
     */
    private List<PictureList.PictureBean> pictureUrlLists = new ArrayList<>();


    /**
     * Grid列表
     */

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    /**
     * Backing list for the grid items and the same object passed to GridListAdapter in
     * initHeaderView; onGetFindViewListSuccess changes it in place.
     */
    private List<PictureList.PictureBean> pictureViewLists = new ArrayList<>();
    private GridListAdapter mGridListAdapter;
    private GridLayoutManager gridLayoutManager;
    private static FindFragment findFragment;
    private CommonPresenter getFindPictureListPresenter, getFindViewListPresenter;
    Unbinder unbinder;

    /**
     * Returns one shared instance kept in a static field, creating it on the first call; every
     * later call returns that same fragment.
     */
    public static FindFragment getInstance() {
        if (findFragment == null) {
            findFragment = new FindFragment();
        }
        return findFragment;
    }

    public FindFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder= ButterKnife.bind(this,view);
        getFindPictureListPresenter = new CommonPresenter(this);
        getFindViewListPresenter = new CommonPresenter(this);
        initHeaderView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // convenientBanner exists here because onCreateView, which calls initHeaderView, runs
        // before onResume in the fragment lifecycle; paging restarts with a 5000 interval whenever
        // the fragment returns and is stopped in onPause.
        convenientBanner.startTurning(5000);
        // Both lists are requested again on every resume, so coming back to the page reloads
        // banner and grid with the token held in SpUtils.
        getFindPictureListPresenter.getFindPictureList(SpUtils.getToken(mContext));
        getFindViewListPresenter.getFindViewList(SpUtils.getToken(mContext));
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (findFragment == this) {
            findFragment = null;
        }
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.find_));
        convenientBanner = new ConvenientBanner<>(mContext);
        // The banner is built in code because it becomes the adapter's header row; it fills the
        // width and takes its height from the dp_150 dimension.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_150));
        convenientBanner.setLayoutParams(params);
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, pictureUrlLists)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        gridLayoutManager = new GridLayoutManager(mContext, 2);
        //设置header占领2个的位置(目前只支持第一个加Header)
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the banner header and takes every span, and all other items take
                // one; with 2 spans, position 0 fills row one and positions 1 and 2 share row two.
                if (position == 0) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recycleList.setLayoutManager(gridLayoutManager);
        recycleList.addItemDecoration(new SpacesItemDecoration(16) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] isHaveOffsets = {false, false, false, false};
                if (position == 0) {
                    //第一个不需要offset
                    return isHaveOffsets;
                }
                // Both parity cases fall into the same branch, so every item after the header gets
                // flags 0, 2 and 3 set and flag 1 left false; these are the flags
                // SpacesItemDecoration, built with 16, receives for that item.
                switch (position % 2) {
                    case 0:
                    case 1:
                        isHaveOffsets[0] = true;
                        isHaveOffsets[2] = true;
                        isHaveOffsets[3] = true;
                        break;
                }
                return isHaveOffsets;
            }
        });
        mGridListAdapter = new GridListAdapter(mContext, pictureViewLists);
        //给RecyclerView设置Header,模拟Listview要显示不同的的Item
        mGridListAdapter.addHeader(convenientBanner);
        mGridListAdapter.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onClick(int position, Object model) {
                // Only PictureBean models open a page, and any other model passed to the listener
                // is ignored; the bean's name becomes the "header" extra and its URL the "url"
                // extra.
                if (model instanceof PictureList.PictureBean) {
                    PictureList.PictureBean bean = (PictureList.PictureBean) model;
                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                    intent.putExtra("header", bean.getName());
                    intent.putExtra("url", bean.getUrl());
                    startActivity(intent);
                }
            }
        });
        recycleList.setAdapter(mGridListAdapter);
    }

    @Override
    public void onError(String message) {
        // A failure from either request is shown as an error toast, and both lists keep their
        // previous contents.
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onGetFindViewListSuccess(PictureList arr) {
        // Clearing and refilling the list the adapter was built with, then notifying, replaces the
        // grid items with arr.getArr(); the banner header was added separately through addHeader
        // and is not in this list.
        pictureViewLists.clear();
        pictureViewLists.addAll(arr.getArr());
        mGridListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFindPictureListView(PictureList arr) {
        // Refills the banner's page list in place and then notifies the banner so it redraws with
        // the new pages.
        pictureUrlLists.clear();
        pictureUrlLists.addAll(arr.getArr());
        convenientBanner.notifyDataSetChanged();
    }
}
