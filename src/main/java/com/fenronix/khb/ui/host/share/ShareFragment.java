/*
 * Displays the pages of one shared whiteboard document in a ShareViewPager, one PaletteView per
 * page, with an arc menu for the drawing tool and a popup for pen color and width. The page list
 * comes from the Holder's DocShare named by the "shareId" argument. It is rebuilt from EventBus
 * messages: page activation may switch share and page, page-add messages refresh the list and may
 * jump to a page asked for earlier, and label messages draw on or clear the page on screen. Only
 * when this device is the sharer can the user swipe, and each page change is then sent out through
 * InstructManager.
 */
package com.fenronix.khb.ui.host.share;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.msg.ShareMsg;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.ui.palette2.PaletteLabel;
import com.fenronix.khb.ui.palette2.PaletteView;
import com.fenronix.khb.ui.widget.ColorPanle.ColorView;
import com.fenronix.khb.ui.widget.ColorPanle.ColorWindow;
import com.fenronix.khb.ui.widget.arcmenu.ArcMenu;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private static final String className = "ShareFragment";

    private SamplePagerAdapter mAdapter;
    /**
     * Indexed by arc menu positions 0 to 3, in the same order as the first four ITEM_DRAWABLES.
     */
    private String[] mLabelArr = new String[]{PaletteLabel.PENCIL, PaletteLabel.HIGH_LIGHT,
            PaletteLabel.LASER, PaletteLabel.ERASER};

    private ShareViewPager mViewPager;
    private ColorWindow mColorSelectMenu;
    private ColorView mPenSelectView;
    private ArcMenu mArcMenu;
    private onViewTapListener mListener;

    private DocShare mDocShare;
    private List<Page> mPageList = new ArrayList<>();
    //当前的page
    private int currentPage = 0;

    private Holder mHolder;
    /**
     * The fifth icon has no label type; its item switches the page to image mode 1.
     */
    private static final int[] ITEM_DRAWABLES = {R.mipmap.ic_pencil, R.mipmap.ic_height_light,
            R.mipmap.ic_laser_pen, R.mipmap.ic_eraser, R.mipmap.ic_image_opter};
    public boolean isInit = false;

    /**
     * Holds a page that activePage asked for while it was beyond the list at that time, or -1 when
     * there is none; the page-add handlers jump to it and reset it.
     */
    private int wantPos = -1;

    private int initPos = 0;
    private ShareMsg mShareMsg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_layout, null);
        // Views come before initData wires the adapter. Registration comes last because sticky
        // events are delivered during register, and their handlers need mAdapter ready.
        isInit = true;
        initView(view);
        initData();
        initEvent();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView(View v) {

        mColorSelectMenu = new ColorWindow(getActivity());
        mColorSelectMenu.setmListener(new ColorWindow.onItemClickListener() {

            @Override
            public void onItemClick(int color, int width, int radiusRate) {
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(radiusRate);
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(width);
            }

        });

        mViewPager = (ShareViewPager) v.findViewById(R.id.view_pager);
        mViewPager.setOffscreenPageLimit(1);

        mArcMenu = (ArcMenu) v.findViewById(R.id.arc_menu);
        initArcMenu(mArcMenu, ITEM_DRAWABLES);

        mPenSelectView = (ColorView) v.findViewById(R.id.pen_select_view);
        mPenSelectView.setShape(3);
        mPenSelectView.setColor(Color.RED);
        mPenSelectView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Puts the popup left of the indicator and centers it vertically on it: an
                // indicator at y 500 and 60 tall, with a popup 300 tall, gives y = 500 - (300 -
                // 60) / 2 = 380, so both centers sit at 530.
                int x = location[0] - mColorSelectMenu.getWidth();
                int y = location[1] - (mColorSelectMenu.getHeight() - v.getHeight()) / 2;

                mColorSelectMenu.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            }
        });
    }

    /**
     * Each click listener captures its own index and acts on whatever page is current when the
     * item is clicked.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {

        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(getActivity());
            item.setImageResource(itemDrawables[i]);
            final int position = i;
            menu.addItem(item, ITEM_DRAWABLES[i], new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PaletteView paletteView = mAdapter.getCurrentView();
                    // Positions 0 to 3 set image mode 2 plus the matching label type; position 4
                    // only sets image mode 1.
                    if (position < 3) {
                        paletteView.setImageMode(2);
                        paletteView.setLabelType(mLabelArr[position]);
                    } else if (position == 3) {
                        paletteView.setImageMode(2);
                        paletteView.setLabelType(mLabelArr[position]);
                    } else if (position == 4) {
                        paletteView.setImageMode(1);
                    }
                }
            });
        }
    }


    /**
     * initPageData runs first because it sets mHolder and fills mPageList, the list the adapter is
     * built on.
     */
    private void initData() {
        initPageData();
        mAdapter = new SamplePagerAdapter(mPageList, mListener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        Bundle pageNum = getArguments();
        initPos = pageNum.getInt("pageId");

        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setCurrentItem(initPos, false);
        // Only the sharer may swipe; other devices change page through onActivePage.
        if (mHolder.selfIsSharing()){
            mViewPager.setNoScroll(false);
        }else {
            mViewPager.setNoScroll(true);
        }
    }

    /**
     * If no share matches, an empty DocShare with board ID "" is used so later getWBoardID calls
     * have an object. An empty or missing page list becomes one blank Page, so the pager never has
     * zero items.
     */
    private void initPageData() {
        mHolder = Holder.getInstance();
        Bundle bundle = getArguments();
        String wBoardId = "";
        if (bundle != null) {
            wBoardId = bundle.getString("shareId");
        }
        mDocShare = mHolder.findDocShare(wBoardId);
        List<Page> pages = null;
        if (mDocShare == null) {
            KhbLog.e("ShareFragment:mDocShare is null");
            mDocShare = new DocShare();
            mDocShare.setWBoardID("");
        } else {
            pages = mDocShare.getPages();
        }
        mPageList.clear();
        if (pages == null || pages.size() == 0) {
            mPageList.add(new Page());
        } else {
            mPageList.addAll(pages);
        }
    }

    private void initEvent() {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    //当前页改变时的回调
    @Override
    public void onPageSelected(int position) {
        // Sends the page out only when it changed and this device is sharing; for example, a swipe
        // from 2 to 3 calls activePage with the conference ID, the board ID and 3. currentPage is
        // always updated because label messages are matched against it.
        if (currentPage != position) {
            if (mHolder.selfIsSharing()) {
                InstructManager.activePage(mHolder.getConf().getId(), mDocShare.getWBoardID(), position);
            }

        }
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Each page gets a fresh PaletteView; getCurrentView returns null until ViewPager has called
     * setPrimaryItem.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        private PaletteView mPaletteView;
        private onViewTapListener mListener;
        private List<Page> mPages;

        /**
         * Holds the fragment's mPageList object itself, so any change to that list needs
         * notifyDataSetChanged before the next layout.
         */
        public SamplePagerAdapter(List<Page> pages, onViewTapListener listener) {
            mListener = listener;
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            //显示的布局为图片
            String imagePath = mPages.get(position).getPaths();
            String boardId = (mDocShare == null ? "" : mDocShare.getWBoardID());
            PaletteView paletteView = new PaletteView(container.getContext(), imagePath, position, boardId);
            paletteView.setTapListener(mListener);
            container.addView(paletteView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            //设置标记
            setLabels(paletteView, position);
            return paletteView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are never reused, so a page leaving the kept range is detached and its bitmap
            // released.
            container.removeView((View) object);
            ((PaletteView) object).recycleBitmap();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Menu clicks, color choices and label messages all act on this recorded view.
            mPaletteView = (PaletteView) object;
        }

        public PaletteView getCurrentView() {
            return mPaletteView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all live pages, so they
            // reload images and labels from the current list and share.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    public void setNoScroll(boolean noScroll) {
        if (mViewPager != null) {
            mViewPager.setNoScroll(noScroll);
        }
    }


    /**
     * For another board the page list is swapped first, and a pageId beyond the new list is kept
     * in wantPos. For example, with one blank page, page 5 is clamped to 0 and wantPos becomes 5
     * until a page-add message brings the pages. wbId must not be null.
     */
    public void activePage(String wbId, int pageId) {
        //视图激活
        Toast.makeText(getActivity(), "page" + pageId, Toast.LENGTH_SHORT);
        Log.e("sivin", "page: " + pageId);
        //如果不是当前的文档
        if (mDocShare == null || !wbId.equals(mDocShare.getWBoardID())) {
            changeAnotherShare(wbId);
            mViewPager.setCurrentItem(pageId, false);
            mAdapter.notifyDataSetChanged();
            if (pageId >= mPageList.size()) {
                wantPos = pageId;
            }

            Log.e("sivin", "page: " + wantPos);
            mViewPager.setCurrentItem(pageId, false);
        } else {
            mViewPager.setCurrentItem(pageId, false);
        }
    }

    /**
     * mDocShare may become null here, after which the handlers and setLabels skip their work.
     */
    private void changeAnotherShare(String wbId) {
        mPageList.clear();
        DocShare docShare = mHolder.findDocShare(wbId);
        mDocShare = docShare;
        List<Page> pages = null;
        if (docShare != null) {
            pages = docShare.getPages();
        }
        if (pages == null || pages.size() == 0) {
            mPageList.add(new Page());
        } else {
            mPageList.addAll(pages);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both ShareMsg handlers see every ShareMsg. This one acts only on type 12297 while visible
     * and for the board on screen, and jumps to wantPos after notifyDataSetChanged so the pager
     * already knows the new count. Its sticky event is removed only when handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddPage(ShareMsg shareMsg) {
        synchronized (this) {
            mShareMsg = shareMsg;
            if (!isHidden()) {
                if (shareMsg.getMsgType() == 12297) {
                    Toast.makeText(getActivity(), "onAddPage" + wantPos + " currentPage" + currentPage, Toast.LENGTH_SHORT);
                    Log.i("shareAoson", "onAddPage");
                    if (mDocShare != null && shareMsg.getExtra1().equals(mDocShare.getWBoardID())) {
                        List<Page> pages = mDocShare.getPages();
                        mPageList.clear();
                        mPageList.addAll(pages);
                        upDatePagesTitle();
                        mAdapter.notifyDataSetChanged();
                        Log.e("sivin", "onAddPage: wantPos: " + wantPos + " currentPage: " + currentPage);
                        if (wantPos != -1 && wantPos != currentPage) {
                            mViewPager.setCurrentItem(wantPos, false);
                            wantPos = -1;
                        }
                        EventBus.getDefault().removeStickyEvent(shareMsg);
                    }
                }
            }
        }
    }

    /**
     * Does the same refresh for type 12313, but the jump to wantPos comes before
     * notifyDataSetChanged and scrolls smoothly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNextAddPage(ShareMsg shareMsg) {
        synchronized (this) {
            mShareMsg = shareMsg;
            if (!isHidden()) {
                if (shareMsg.getMsgType() == 12313) {
                    Log.i("shareAoson", "onNextAddPage");
                    if (mDocShare != null && shareMsg.getExtra1().equals(mDocShare.getWBoardID())){
                        List<Page> pages = mDocShare.getPages();
                        mPageList.clear();
                        mPageList.addAll(pages);
                        upDatePagesTitle();
                        if (wantPos != -1 && wantPos != currentPage) {
                            mViewPager.setCurrentItem(wantPos);
                            wantPos = -1;
                        }

                        mAdapter.notifyDataSetChanged();
                        Log.i("shareAoson", "ShareFragment notifyDataSetChanged.size = "+ mPageList.size());
                    }
                    Log.i("shareAoson", "ShareFragment end "+mPageList.size());
                }
            }

            // Removed whether or not it was applied, unlike in onAddPage.
            if (shareMsg.getMsgType() == 12313){
                EventBus.getDefault().removeStickyEvent(shareMsg);
            }
        }
    }


    private void upDatePagesTitle() {
        mPageList.size();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so no handler touches a destroyed view.
        EventBus.getDefault().unregister(this);
        mDocShare = null;
        currentPage = 0;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Must be called before onCreateView, since the adapter copies the listener when it is built.
     */
    public void setListener(onViewTapListener l) {
        mListener = l;
    }


    /**
     * Handles type 12302 even while hidden, then removes the sticky event so the next registration
     * does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActivePage(ActiveWbMsg activeWbMsg) {
        int msgType = activeWbMsg.getMsgType();
        int page = activeWbMsg.getPage();
        String shareId = activeWbMsg.getShareId();
        if (msgType == 12302) {
            Log.e("xiwen", "onActivePage: ");
            activePage(shareId, page);
            EventBus.getDefault().removeStickyEvent(activeWbMsg);
        }

    }

    /**
     * Not sticky, so labels posted while unregistered are lost. Each case needs the message's
     * board and page to match the page on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelCome(LabMsg labMsg) {
        int msgType = labMsg.getMsgType();
        switch (msgType) {
            case 20484://增加笔迹
                if (mDocShare != null && mDocShare.getWBoardID().equals(labMsg.getWbId()) && currentPage == labMsg.getPageId()) {
                    Label label = labMsg.getLabel();
                    if (label == null) return;
                    mAdapter.getCurrentView().drawPath(label);
                }
                break;
            case 20485://清除页面
                if (mDocShare != null && mDocShare.getWBoardID().equals(labMsg.getWbId()) && currentPage == labMsg.getPageId()) {
                    // Reloads the stored labels for this page, drops laser traces by board ID,
                    // then redraws; case 20499 drops them by label ID instead.
                    setLabels(mAdapter.getCurrentView(), currentPage);
                    mAdapter.getCurrentView().removeLaser(labMsg.getWbId());
                    mAdapter.getCurrentView().refreshLabel();
                }
                break;
            case 20499:
                if (mDocShare != null && mDocShare.getWBoardID().equals(labMsg.getWbId()) && currentPage == labMsg.getPageId()) {
                    mAdapter.getCurrentView().removeLaser(labMsg.getLabelId());
                }

                break;
        }
    }

    /**
     * SparseArray.get gives null for a page index with no entry. Nothing happens when no share or
     * no label data is loaded.
     */
    public void setLabels(PaletteView paletteView, int position) {
        if (mDocShare == null) return;
        SparseArray<List<Label>> data = mDocShare.getData();
        if (data == null) return;
        paletteView.setLabels(data.get(position));
    }
}
