/*
 * Lays out remote video surfaces for a lecture screen and lets a tap swap a tile into the large
 * slot. Each stream is a RenderViewWrapper in mViews, holding a surface, a video id and a layout
 * position. With one view in landscape it fills the screen. Otherwise position 0 is a large area
 * on the left and positions 1 and up are quarter-height 16:9 tiles stacked down the right edge.
 * mFullView and mLargeView remember the surfaces in those two roles; the touch handler and
 * switchView rely on them. childInit registers with EventBus and may open default videos;
 * onDestroy unregisters and releases every view and the remote player.
 */
package com.fenronix.khb.ui.lecture;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.base.AbsVideoFragment;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLectureVideo extends AbsVideoFragment implements VideoController {

    /**
     * initFreeOpen opens at most this many client default videos.
     */
    protected static final int INIT_OPEN_NUM = 2;// 默认打开的流数
    public static final int MAX_OPEN_NUM = 5; // 最大打开的流数

    // 显示布局
    private List<RenderViewWrapper> mViews;
    /**
     * Set only when a single landscape view fills the screen; cleared once a second view demotes
     * it to the large slot.
     */
    private SurfaceView mFullView;
    /**
     * The surface now in position 0; switchView moves it out to the tapped tile's slot.
     */
    private SurfaceView mLargeView;

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_layout, null, false);
    }

    @Override
    protected void childInit() {
        initData();
        initEvent();
        // Registered after setup; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        mViews = new ArrayList<>();
    }

    private void initEvent() {
        if (mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.FREE
                && !isDeskTopShare()) {
            // 如果是自由模式并且不是桌面共享状态时，请求集控默认的视频
            initFreeOpen();
        }
    }

    private void initFreeOpen() {
        KhbLog.e("initFreeOpenVd");
        // Only client indices 0 and 1 are visited; the first client with no default video id stops
        // the loop, so later clients are skipped even if they have one.
        for (int i = 0; i < mHolder.getClientListSize(); i++) {
            if (i > INIT_OPEN_NUM - 1)
                return;
            Client c = mHolder.getClient(i);
            if (c.getDefaultVdId() == null)
                break;
            // 打开集控默认的视频，放在最后一个位置上
            tryOpenVd(c.getId(), c.getDefaultVdId(), 1048573);
        }
    }

    protected int locationView(RenderViewWrapper renderView,
                               int pos) {
        // With 3 wrappers in mViews the view gets pos 2; this resolved value is what the method
        // returns and stores.
        if (pos == 1048573) {
            // 显示在最后一个位置上
            pos = mViews.size() - 1;
        }
        Log.e("sivin_test", "locationView: " + renderView.getVdId() + " pos:" + pos);
        // Orientation comes from Holder, not from this fragment's configuration.
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            lectureLandscapeLayout(renderView.getSuf(), pos);
        } else {
            lecturePortraitLayout(renderView.getSuf(), pos);
        }
        setViewWrapperPos(renderView, pos);
        return pos;
    }


    private void setViewWrapperPos(RenderViewWrapper wrapper, int pos) {
        wrapper.setPos(pos);
    }

    /**
     * Worked example on a 1920x1080 screen: tile height 1080/4 = 270, tile width 270*16/9 = 480,
     * so the large view is 1440x1080 at (0,0). Tiles are 480x270 at x = 1440, with y =
     * (pos-1)*270, giving 0, 270, 540 and 810 for pos 1 to 4.
     */
    private void lectureLandscapeLayout(SurfaceView sV, int pos) {
        // Each surface is placed above the window's other content so overlapping tiles stay
        // visible over the large view.
        sV.setZOrderOnTop(true);
        sV.setZOrderMediaOverlay(true);
        // The full-screen case depends on the list size only, not on pos.
        if (mViews.size() == 1) {
            // 当前方布局全屏显示
            ViewGroup.LayoutParams mlp = sV
                    .getLayoutParams();

            // A surface with no layout params yet gets new FrameLayout params, which are then
            // overwritten with the computed size.
            if (mlp == null) {
                mlp = new FrameLayout.LayoutParams(0, 0);
            }

            mlp.width = mScreenSize.x;
            mlp.height = mScreenSize.y;
            sV.setLayoutParams(mlp);

            sV.setTranslationX(0);
            sV.setTranslationY(0);
            sV.getHolder().setFixedSize(mScreenSize.x, mScreenSize.y);
            mFullView = sV;
            XviewLog.ai("lectureLandscapeLayout = 1");
        } else {
            if (pos == 0) {
                // 大屏操作

                int largeHeight = mScreenSize.y;
                int largeWidth = (largeHeight / 4) * 16 / 9;
                int largeX = mScreenSize.x - largeWidth;

                ViewGroup.LayoutParams mlp = sV
                        .getLayoutParams();
                if (mlp == null) {
                    mlp = new FrameLayout.LayoutParams(largeX, largeHeight);
                }

                mlp.width = largeX;
                mlp.height = largeHeight;
                sV.setLayoutParams(mlp);

                sV.setTranslationX(0);
                sV.setTranslationY(0);
                sV.getHolder().setFixedSize(largeX, largeHeight);
                mLargeView = sV;
                XviewLog.ai("lectureLandscapeLayout = 2");
            } else {
                // When a second view takes pos 1 while one view is still full screen, that view
                // shrinks into the large slot first and mFullView is cleared, so this conversion
                // happens once.
                if (pos == 1 && mFullView != null) {
                    // 原全屏视图改为大屏显示
                    int largeHeight = mScreenSize.y;
                    int largeWidth = (largeHeight / 4) * 16 / 9;
                    int largeX = mScreenSize.x - largeWidth;

                    ViewGroup.LayoutParams mlp = mFullView
                            .getLayoutParams();
                    if (mlp == null) {
                        mlp = new FrameLayout.LayoutParams(largeX, largeHeight);
                    }
                    mlp.width = largeX;
                    mlp.height = largeHeight;
                    mFullView.setLayoutParams(mlp);

                    mFullView.setTranslationX(0);
                    mFullView.setTranslationY(0);
                    mFullView.getHolder().setFixedSize(largeX, largeHeight);
                    mLargeView = mFullView;
                    mFullView = null;
                    XviewLog.ai("lectureLandscapeLayout = 3");
                }

                int subHeight = mScreenSize.y / 4;
                int subWidth = subHeight * 16 / 9;
                int subX = mScreenSize.x - subWidth;

                ViewGroup.LayoutParams mlp = sV
                        .getLayoutParams();
                if (mlp == null) {
                    mlp = new FrameLayout.LayoutParams(subWidth, subHeight);
                }

                mlp.width = subWidth;
                mlp.height = subHeight;
                sV.setLayoutParams(mlp);

                sV.setTranslationX(subX);
                sV.setTranslationY((pos - 1) * subHeight);
                sV.getHolder().setFixedSize(subWidth, subHeight);
                XviewLog.ai("lectureLandscapeLayout = 4");
            }
        }
    }

    /**
     * Same geometry as the multi-view landscape case, but with no single-view full-screen case;
     * mFullView is left untouched.
     */
    private void lecturePortraitLayout(SurfaceView sV, int pos) {
        sV.setZOrderOnTop(true);
        sV.setZOrderMediaOverlay(true);
        // Portrait uses pos 0 as the large slot, so tiles start at pos 1 and are offset by (pos -
        // 1) rows.
        if (pos == 0) {
            // 大屏操作
            int largeHeight = mScreenSize.y;
            int largeWidth = (largeHeight / 4) * 16 / 9;
            int largeX = mScreenSize.x - largeWidth;

            ViewGroup.LayoutParams mlp = sV
                    .getLayoutParams();
            if (mlp == null) {
                mlp = new FrameLayout.LayoutParams(largeX, largeHeight);
            }

            mlp.width = largeX;
            mlp.height = largeHeight;
            sV.setLayoutParams(mlp);

            sV.setTranslationX(0);
            sV.setTranslationY(0);
            sV.getHolder().setFixedSize(largeX, largeHeight);
            mLargeView = sV;
        } else {
            int subHeight = mScreenSize.y / 4;
            int subWidth = subHeight * 16 / 9;
            int subX = mScreenSize.x - subWidth;
            ViewGroup.LayoutParams mlp = sV
                    .getLayoutParams();
            if (mlp == null) {
                mlp = new FrameLayout.LayoutParams(subWidth, subHeight);
            }
            mlp.width = subWidth;
            mlp.height = subHeight;
            sV.setLayoutParams(mlp);
            sV.setTranslationX(subX);
            sV.setTranslationY((pos - 1) * subHeight);
            sV.getHolder().setFixedSize(subWidth, subHeight);
        }
    }

    protected void setViewEvent(SurfaceView v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the large or full-screen view
                // never starts a swap.
                if (v == mLargeView || v == mFullView) {
                    // 大屏幕或全屏不做移动操作
                    return false;
                }
                // In shared-graph mode a non-chair only gets a toast and the layout stays as it
                // is.
                if (isSyncGraph()
                        && !mHolder.selfIsChair()) {
                    // 如果是同屏模式，并且是非主席，直接return。
                    T.showShort(getActivity(), getString(R.string.video_sync_tip));
                    return false;
                }
                List<RenderViewWrapper> wrappers = switchView((SurfaceView) v);
                if (wrappers == null) {
                    // 取不到布局位置，不作移动。
                    return true;
                }
                // 同屏模式下由主席进行移动操作

                if (isSyncVideo()
                        && mHolder.selfIsChair()
                        && isSyncGraph()) {
                    mVdOperator.syncMoveVdList(wrappers);
                }

                return true;
            }
        });
    }

    /**
     * Swaps the tapped tile with the large view: the large view takes the tile's slot and the tile
     * takes pos 0. Both are laid out with the landscape routine whatever the orientation. Returns
     * null when the surface is not tracked.
     */
    private List<RenderViewWrapper> switchView(SurfaceView sv) {
        int viewPos = getViewPos(sv);
        if (viewPos == 1048572) {
            // 取不到布局
            return null;
        }
        List<RenderViewWrapper> list = new ArrayList<>();
        lectureLandscapeLayout(mLargeView, viewPos);
        updateViewPos(mLargeView, viewPos);

        RenderViewWrapper rm_large = getRenderView(mLargeView);

        lectureLandscapeLayout(sv, 0);
        updateViewPos(sv, 0);

        RenderViewWrapper rm_small = getRenderView(sv);

        list.add(rm_large);
        list.add(rm_small);
        return list;
    }

    /**
     * Adds the surface to the container without positioning it; locationView sets its size and
     * place.
     */
    protected void addViewToLayout(RenderViewWrapper wrapper) {
        mRootContainer.addView(wrapper.getSuf());
        mViews.add(wrapper);
    }

    protected int getViewsSize() {
        return mViews.size();
    }

    /**
     * vdId must be non-null; returns null when no wrapper has that id.
     */
    protected RenderViewWrapper getRenderView(String vdId) {
        for (RenderViewWrapper n : mViews) {
            if (vdId.equals(n.getVdId())) {
                return n;
            }
        }
        return null;
    }

    /**
     * Matches by reference, not equality.
     */
    protected RenderViewWrapper getRenderView(SurfaceView surfaceView) {
        for (RenderViewWrapper n : mViews) {
            if (n.getSuf() == surfaceView) {
                return n;
            }
        }
        return null;
    }

    /**
     * 获取view的位置，找不到时返回1048572
     */
    public int getViewPos(SurfaceView v) {
        // Returns the first match's position, or 1048572 when the surface is not in mViews.
        for (RenderViewWrapper key : mViews) {
            if (key.getSuf() == v) {
                return key.getPos();
            }
        }
        return 1048572;
    }


    /**
     * 更新布局位置
     */
    public void updateViewPos(SurfaceView sureView, int pos) {
        // Only the first wrapper holding this surface is updated; an untracked surface is ignored.
        for (RenderViewWrapper key : mViews) {
            if (key.getSuf() == sureView) {
                key.setPos(pos);
                break;
            }
        }
    }

    /**
     * 移除一个view
     */
    public void removeView(SurfaceView sureView) {
        // The loop keeps the last match; the surface leaves the container even when it is not
        // tracked.
        RenderViewWrapper wrapper = null;
        for (RenderViewWrapper n : mViews) {
            if (n.getSuf() == sureView) {
                wrapper = n;
            }
        }
        mRootContainer.removeView(sureView);
        if (wrapper != null) {
            mViews.remove(wrapper);
        }
    }

    /**
     * Every tracked wrapper needs a non-null video id. If locationView is true and one view
     * remains, it is relaid at pos 0, which in landscape makes it full screen. Returns the removed
     * view's position, or 1048572 if vid is not found.
     */
    protected int removeView(String vid, boolean locationView) {
        RenderViewWrapper wrapper = null;
        for (RenderViewWrapper n : mViews) {
            if (n.getVdId().equals(vid)) {
                wrapper = n;
            }
        }
        if (wrapper != null) {
            mRootContainer.removeView(wrapper.getSuf());
            mViews.remove(wrapper);
            if (locationView && mViews.size() == 1) {
                locationView(mViews.get(0), 0);
            }
            return wrapper.getPos();
        }
        return 1048572;
    }

    public List<RenderViewWrapper> getViews() {
        return mViews;
    }

    /**
     * Drops both the tracked wrappers and every child of the root container.
     */
    private void clearViews() {
        mViews.clear();
        mRootContainer.removeAllViews();
    }


    /**
     * Unregisters before release so no event arrives while views are being cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        release();
    }

    /**
     * 刷新布局
     */
    public List<RenderViewWrapper> refreshViewLayout(int startPos) {
        // A negative start yields an empty list and the not-found value yields null. Otherwise the
        // last len - startPos wrappers in list order each move up one slot. For example, with 3
        // wrappers and startPos 1, the entries at indices 2 and 1 each have pos decremented and
        // are relaid.
        if (startPos < 0) {
            return new ArrayList<>();
        }
        if (startPos == 1048572) {
            KhbLog.e("移动的位置" + "startPos = NOT_FOUND_VALUE");
            return null;
        }
        List<RenderViewWrapper> list = new ArrayList<>();
        int len = mViews.size();
        for (int i = 0; i < len - startPos; i++) {
            RenderViewWrapper renderView = mViews.get(len - i - 1);
            int pos = renderView.getPos() - 1;
            locationView(renderView, pos);
            renderView.setPos(pos);
            list.add(renderView);
        }
        return list;
    }

    /**
     * The resolved position from locationView is discarded.
     */
    public void moveView(RenderViewWrapper wrapper, int pos) {
        locationView(wrapper, pos);
    }

    /**
     * Clears the tracked views and container before releasing the shared remote player.
     */
    public void release() {
        clearViews();
        RemotePlayerManger.getInstance().release();
    }
}
