/*
 * Keeps the lecture screen's video views in step with local user actions and with events arriving
 * on the EventBus. Every open goes through tryOpenVd, which checks capacity, the disabled flag and
 * duplicates before building a view; every close goes through closeVd, whose result is then passed
 * to refreshViewLayout. Whether a change is also sent to other participants through mVdOperator
 * depends on the sync, broadcast and graph-sync mode flags and, for closes, on whether this user
 * is chair. tempList is the one piece of state owned here: it saves open views across a sharing
 * session so they can be reopened afterwards.
 */
package com.fenronix.khb.ui.lecture;

import android.content.res.Configuration;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.khb.entries.VdWrapper;
import com.fenronix.khb.model.SyncCloseModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.ShareActionMsg;
import com.fenronix.khb.msg.SyncVdListMsg;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LectureVideo extends BaseLectureVideo {

    /**
     * Sentinel codes sit in a narrow band around 0xffffa–0xfffff, so callers can tell them apart
     * from a real layout position returned by tryOpenVd.
     */
    public static final int NOT_FOUND_VALUE    = 0xffffc;
    public static final int VIDEO_OVERFLOW     = 0xfffff;   //已经打开最多的视频
    public static final int VIDEO_AUTO_POS     = 0xffffd;   //推荐显示位置
    public static final int VIDEO_HAS_OPEN    = 0xffffe;   //已经打开过这个视频
    public static final int VIDEO_DISABLE    = 0xffffa;

    /**
     * Snapshot of the open views, taken when sharing begins and replayed once it ends; it is
     * emptied after each replay.
     */
    private List<RenderViewWrapper> tempList = new ArrayList<>();

    @Override
    public void removeVd(long clientId, String vdId) {
        //这里不做处理
    }

    //这里是关闭视频的地方
    @Override
    public int closeVd(long clientId, String vdId,boolean isNotify) {
        //1，关闭视频的
        closeVideoDevice(clientId, vdId);
        //2,移除SurfaceView
        RemotePlayerManger.getInstance().removeRemoteSurfaceView(vdId);
        //3,移除UI层面的
        XviewLog.ai("关闭了视频 clientID = " + clientId + "   ||||||||  vdId = " + vdId);
        // The value removeView returns is what callers hand on to refreshViewLayout to re-flow the
        // remaining views.
        return removeView(vdId,isNotify);
    }

    /**
     * 手动打开摄像头视频，同时决定同步或者不同步
     * 本地视频，远端视频都可以通用
     */
    @Override
    public void manualOpenVd(long clientId,String vdId) {
        // The view is opened locally first so the broadcast carries the position actually chosen.
        // When that value is one of the sentinel codes, nothing is sent.
        int pos = tryOpenVd(clientId,vdId,VIDEO_AUTO_POS);
        if(pos == VIDEO_OVERFLOW || pos == VIDEO_DISABLE || pos == VIDEO_HAS_OPEN)
            return;
        // Outside sync mode the open stays local and nothing is signalled.
        if(isSyncVideo()){
            //同步打开视频
            mVdOperator.syncOpenVideo(clientId,vdId,pos);
        }
    }

    /**
     * 手动关闭摄像头视频，同时，决定是否同步关闭
     * TODO:这里只有主席才能做
     * 本地视频，远端视频都可以通用
     */
    @Override
    public void manualCloseVd(long clientId,String vdId) {
        // In sync mode a non-chair user falls through both branches, so the video stays open on
        // this device.
        if(isSyncVideo()){
            //主席同步发送关闭视频信令
            if(mHolder.selfIsChair()){
                XviewLog.ai("manualCloseVd");
               int gone =  closeVd(clientId,vdId,true);
               mVdOperator.syncCloseVideo(clientId,vdId);
                //其他人关闭视频之后，推荐主动移动视频到正确的为止
                List<RenderViewWrapper> list =  refreshViewLayout(gone);
                if(isSyncGraph())
                    mVdOperator.syncMoveVdList(list);
            }
        }else{
            XviewLog.ai("manualCloseVd2");
             // Outside sync mode the close is purely local, and the layout is re-flowed at once.
             refreshViewLayout(closeVd(clientId,vdId,true));
        }
    }

    @Override
    public void refreshVideoLayout(int pos) {
        refreshViewLayout(pos);
    }

    /**
     * 打开视频并放到指定位置，返回实际显示位置或错误码
     */
    @Override
    public int tryOpenVd(long clientId, String vdId, int pos) {
        // Checks run in a fixed order, so with 5 views already open the result is VIDEO_OVERFLOW
        // even if the device is also disabled or already shown.
        if(mHolder.getHasOpenVdSize() >= 5)
            return VIDEO_OVERFLOW;
        boolean disable = mHolder.vdDisable(clientId,vdId);
        if(disable){
            return VIDEO_DISABLE;
        }
        boolean videoOpen = mHolder.isVdOpen(vdId);
        if(videoOpen){
            return VIDEO_HAS_OPEN;
        }
        // The device is opened, then its view is added, positioned and wired for events; the
        // position locationView picks replaces the requested one, which may be VIDEO_AUTO_POS.
        RenderViewWrapper render=   openVideoDevice(clientId, vdId);
        addViewToLayout(render);
        pos =  locationView(render, pos);
        setViewEvent(render.getSuf());
        return pos;
    }

    /**
     * 广播已打开的视频
     */
    @Override
    public void broadCastVideo(long clientId, String vdId) {
        if(isBroadCastVideo()){
            // The position sent is the view's current one rather than a requested slot, so remote
            // sides mirror the local layout.
            RenderViewWrapper wrapper = getRenderView(vdId);
            mVdOperator.syncOpenVideo(clientId, vdId, wrapper.getPos());
        }
    }

    /**
     * 暂停广播视频
     * @param clientId
     * @param vdId
     */
    @Override
    public void cancelCastVideo(long clientId, String vdId) {
        if(isBroadCastVideo()){
            mVdOperator.syncCloseVideo(clientId, vdId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVdAvailable(DeviceMsg msg){
        if (DeviceMsg.ActionType.ADD ==  msg.getActionType()){
            long clientId = msg.getClientId();
            String vdId = msg.getDeviceId();
            //同步视频模式下，不能手动打开
            if(isSyncVideo())
                return;
            //新接入的视频自动打开，最多打开两个视频
            if(mHolder.getHasOpenVdSize() < 2){
                // With 0 or 1 views open a new device is shown; at 2 it is ignored, which is
                // stricter than the limit of 5 inside tryOpenVd.
                tryOpenVd(clientId,vdId,VIDEO_AUTO_POS);
            }
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onSyncVideoListMsg(SyncVdListMsg msg){
        //TODO:描述当前模式类型(可能影响操作)
        if(isSyncVideo()||isBroadCastVideo()||isDeskTopShare()) {
            int msgType = msg.getMsgType();
            List<SyncVdModel> list = msg.getList();
            // Handled only in sync, broadcast or desktop-share mode; otherwise the sticky message
            // is left untouched.
            XviewLog.ai("onSyncVideoListMsg = " + msgType + "     list.size = " + list.size());
            //同步打开视频
            if (msgType == 12294) {
                for (SyncVdModel model : list) {
                    long clientId = model.getDestClientId();
                    String vdId = model.getDestDeviceId();
                    int pos = model.getPos();

                    // Without graph sync the sender's position is discarded and each receiver lays
                    // the view out itself.
                    if(false == isSyncGraph()){
                        pos = LectureVideo.VIDEO_AUTO_POS;
                    }
                    tryOpenVd(clientId, vdId, pos);
                }
                // Only the open branch clears the sticky event, so a later subscriber does not
                // open the same list again.
                EventBus.getDefault().removeStickyEvent(msg);
            }

            //同步关闭视频
            if (msgType == 12295) {
                for (SyncVdModel model : list) {
                    long clientId = model.getDestClientId();
                    String vdId = model.getDestDeviceId();
                    XviewLog.ai("onSyncVideoListMsg - SYNC_CLOSE_VIDEO");
                    closeVd(clientId, vdId,true);
                }
            }
            //主席的视频移动以全区移动为准
            if (isSyncGraph()) {
                // Move lists are applied only under graph sync; otherwise local layouts stay
                // independent.
                if (msgType == 12296) {
                    for (SyncVdModel model : list) {
                        String vdId = model.getDestDeviceId();
                        int pos = model.getPos();
                        moveView(getRenderView(vdId), pos);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncCloseVideo(SyncCloseModel model){
        KhbLog.e("app: received sync close signal");
        if(isSyncVideo()||isBroadCastVideo()||isDeskTopShare()) {
            long clientId = model.getClientId();
            String vdId = model.getVdId();
            XviewLog.ai("onSyncCloseVideoSSS");
            int gone = closeVd(clientId, vdId, true);
            // Under graph sync no local re-flow is done, so positions are left to the move lists
            // handled in onSyncVideoListMsg.
            if (false == isSyncGraph())
                refreshViewLayout(gone);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalMsg(NormalMsg msg) {
        int msgType = msg.getMsgType();
        //会议视频模式改变
        if (12290 == msgType) {
            // In free video mode this message changes nothing.
            if(!isFreeVideoMode()){
                if(mHolder.isSharing()){
                    XviewLog.ai("onNormalMsg -- CONF_VIDEO_MODE_CHANGE = false");
                    // While sharing, every open video is closed, including the chair's default
                    // one.
                    closeAllVideoDevice(false,1);
                }else{
                    XviewLog.ai("onNormalMsg -- CONF_VIDEO_MODE_CHANGE = true");
                    // A non-chair clears its own views but keeps the chair's default video; the
                    // chair instead sends its current layout to everyone.
                    if(!mHolder.selfIsChair()){
                        closeAllVideoDevice(true,2);
                    }else{
                        mVdOperator.syncMoveVdList(getViews());
                    }
                }
            }
        }
    }

    /**
     * @param vgone，当前没有关闭的视频
     */
    private void closeAllVideoDevice(boolean vgone,int reason){
        // The iterator removes entries from the list the holder returns before each closeVd, and a
        // null list simply ends the method; reason is used only in the logs.
        List<VdWrapper> hasOpenVdList = mHolder.getHasOpenVdList();
        XviewLog.ai("closeAllVideoDevice start" + reason + "  hasOpenVdList.size = " + (hasOpenVdList == null ? 0 : hasOpenVdList.size()));
        if(hasOpenVdList == null)
            return;
        Iterator<VdWrapper> it = hasOpenVdList.iterator();
        while (it.hasNext()){
            VdWrapper vwrapper = it.next();
            // With vgone true, the chair's default device is kept and moved to slot 0 while every
            // other video is closed.
            if(vgone && mHolder.isChair(vwrapper.getClientId())
                    && (mHolder.getClient(vwrapper.getClientId()).isDefaultVd(vwrapper.getVdId()))){
                moveView(getRenderView(vwrapper.getVdId()), 0);
                continue;
            }
            it.remove();
            closeVd(vwrapper.getClientId(),vwrapper.vdId,vgone);
        }
        XviewLog.ai("closeAllVideoDevice end" + reason);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVdDisable(DeviceMsg msg) {
        int msgType = msg.getMsgType();
        //设备被禁用
        if(16389 == msgType){
            XviewLog.ai("onVdDisable ===  DEVICE_DISABLE");
            int gone = closeVd(msg.getClientId(),msg.getDeviceId(),true);
            // Under sync video with graph sync the re-flow is skipped; in every other case the
            // layout is re-flowed after the close.
            if(isSyncVideo()) {
                if(!isSyncGraph())
                    refreshViewLayout(gone);
            }
                    //切模式的时候，视频需要重排(想一下，老师在其他模式下，学生端没有排视频！)
                else refreshViewLayout(gone);
        }
    }

    /**
     * @param msg 桌面共享或者申请权限监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStateChange(ShareActionMsg msg) {
        //关闭所有已经打开的视频
        int msgType = msg.getMsgType();
        switch (msgType) {
            case 20481:
                XviewLog.ai("onShareStateChange -- SHARE_ACTION_START");
               // vgone is false here, so even the chair's default video is closed.
               closeAllVideoDevice(false,3);
                break;

            case 20482:
                // With no snapshot saved, the end of sharing reopens nothing.
                if (tempList.size() == 0)
                    break;
                //这里会走一遍逻辑,重新在合适的地方显示视频
                for (int i = 0; i < tempList.size(); i++) {
                    RenderViewWrapper wrapper = tempList.get(i);
                    long clientId = wrapper.getClientId();
                    String vdId = wrapper.getVdId();
                    int pos = wrapper.getPos();
                    //分享完成，直接打开摄像头(显示位置按照之前保持)
                    tryOpenVd(clientId, vdId, pos);
                    // Outside free mode the chair also signals each reopen at its saved position
                    // so other sides follow.
                    if (false == isFreeVideoMode() && mHolder.selfIsChair()) {
                        mVdOperator.syncOpenVideo(clientId, vdId, pos);
                    }
                }
                // Clearing makes the replay one-shot and lets the next snapshot be taken.
                tempList.clear();
                break;

            //先记住当前打开的视频
            case 20498:
                // A snapshot is taken only when none is pending, so a repeated event does not
                // overwrite the views saved first.
                if (tempList.size() == 0)
                    tempList.addAll(getViews());
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait leave the holder's stored value unchanged.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            mHolder.setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            mHolder.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
    }
}
