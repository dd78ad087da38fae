/*
 * Sets up the base screen for video playback: onCreateView takes the layout from the subclass,
 * init wires the shared VideoAgent and Holder singletons into a VdOperator, and only then runs
 * childInit, so subclasses can use these fields. openVideoDevice and closeVideoDevice work as a
 * pair. Opening builds a VideoHelper renderer, keeps it in a list looked up by device id, starts
 * the stream and records the device in Holder. Closing finds that helper by device id, stops its
 * stream and drops it. Destroying the view clears every remote surface view.
 */
package com.fenronix.khb.ui.base;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.agent.VideoAgent;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.BaseKhbActivity;
import com.fenronix.khb.ui.operator.VdOperator;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.khb.utils.VideoHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsVideoFragment extends Fragment implements View.OnClickListener {


    protected Holder mHolder;

    protected FrameLayout mRootContainer;


    protected Point mScreenSize;

    protected Conf mConf;

    protected VideoAgent mVideoAgent;

    private List<VideoHelper> mVdHelperList;

    protected VdOperator mVdOperator;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutView must return a FrameLayout or this cast throws; init needs the container
        // set because it attaches the click listener to it.
        mRootContainer = (FrameLayout) getLayoutView(inflater, container, savedInstanceState);
        init();
        childInit();
        return mRootContainer;
    }

    private void init() {
        mVideoAgent = VideoAgent.getInstance();
        mHolder = Holder.getInstance();
        mVdOperator = new VdOperator(mVideoAgent, mHolder);
        mConf = mHolder.getConf();
        mScreenSize = DensityUtil.getScreenSize(getActivity());
        mVdHelperList = new ArrayList<>();
        mRootContainer.setOnClickListener(this);
    }

    protected abstract void childInit();

    protected abstract View getLayoutView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState);

    /**
     * 打开视频设备
     */
    protected RenderViewWrapper openVideoDevice(long peerId, String szDevId) {

        boolean isSelf = mHolder.isSelf(peerId);

        /**
         * 初始化渲染控件
         */
        VideoHelper videoHelper = new VideoHelper(getActivity(), szDevId, isSelf);
        // The helper is listed before the stream opens, so closeVideoDevice can later find it by
        // szDevId.
        addVdHelper(videoHelper);
        mVdOperator.openStream(peerId, szDevId, videoHelper.getVideoPlayer(), isSelf);

        SurfaceView surfaceView = videoHelper.getView();

        // Only the local user's surface gets the local view callback; remote peers render through
        // the player passed to openStream.
        if (isSelf) {
            mVdOperator.addLocalViewCallback(surfaceView);
        }

        mHolder.addOpenVd(peerId, szDevId);


        RenderViewWrapper renderViewWrapper = new RenderViewWrapper(peerId, surfaceView,
                szDevId);
        return renderViewWrapper;
    }


    /**
     * 关闭视频设备
     */
    protected void closeVideoDevice(long peerId, String szDevId) {

        // Holder bookkeeping is always updated, even when no helper matches szDevId and no stream
        // is closed.
        mHolder.removeOpenVd(peerId, szDevId);
        boolean self = mHolder.isSelf(peerId);

        VideoHelper vdHelper = getVdHelper(szDevId);
        if (vdHelper != null) {
            mVdOperator.closeStream(peerId, szDevId, vdHelper.getVideoPlayer
                    (), self);
            removeVdHelper(vdHelper);
        }
        mHolder.setVdOpened(peerId, szDevId, false);
    }

    protected void addVdHelper(VideoHelper videoHelper) {
        mVdHelperList.add(videoHelper);
    }

    protected void removeVdHelper(VideoHelper videoHelper) {
        mVdHelperList.remove(videoHelper);
    }

    /**
     * Returns the first helper whose device id matches; if the same device was opened twice, only
     * the earlier helper is found and the later one stays in the list.
     */
    protected VideoHelper getVdHelper(String szDevId) {
        for (VideoHelper helper : mVdHelperList) {
            if (helper.getSzDevid().equals(szDevId)) return helper;
        }

        return null;
    }


    /**
     * These mode checks read the conference through mHolder on every call, not the mConf captured
     * in init, so they reflect the current description.
     */
    protected boolean isSyncVideo() {
        return mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.SYNC;
    }

    public boolean isBroadCastVideo() {
        return mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST;
    }

    public boolean isFreeVideoMode() {
        return mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.FREE;
    }

    public boolean isDeskTopShare() {
        return mHolder.getConf().getConfDesc().getDataUiType() == DataTypeEnum.DESKTOP;
    }

    protected boolean isSyncGraph() {
        return mHolder.getConf().getConfDesc().isSyncGraph();
    }

    @Override
    public void onDestroyView() {
        // Clears all remote surface views held by the shared manager, not only the ones this
        // fragment opened.
        RemotePlayerManger.getInstance().removeAllRemoteSurfaceView();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Reacts only when the root has the video_container id; the host activity must be a
        // BaseKhbActivity or the cast throws.
        if (v.getId() == R.id.video_container) {
            ((BaseKhbActivity) getActivity()).closeMultilingualSubtitleMenu();
            ((BaseKhbActivity) getActivity()).showMenu();

        }
    }
}
