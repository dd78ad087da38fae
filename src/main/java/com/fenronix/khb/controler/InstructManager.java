/*
 * Issues user commands to the native layer. Each method updates local state held by the Holder
 * singleton where needed, then sends a request through ConfRequest, VideoRequest, WBRequest or the
 * local camera view. Conference-description changes follow one pattern: change the local ConfDesc,
 * take an XmlConfModel from Holder.getConfDescSignal(), set the changed fields, and send its
 * signal string via modifyConfDesc. Live streaming and sharing store their ids in Holder, so
 * stopLiveVd and stopShare depend on what liveVd and startShare left there.
 */
package com.fenronix.khb.controler;

import android.content.Context;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ConfRequest;
import com.fenronix.jni.VideoRequest;
import com.fenronix.jni.WBRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.model.ChageResolutionModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.SignalUtil;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

import java.util.List;
import java.util.UUID;

/**
 * 所有: 用户指令发出管理类
 */
public class InstructManager {
    private static final String TAG = "InstructManager";
    /**
     * Mutable global read by setEncodeResolution; when false, the chosen width and height are
     * swapped for portrait encoding.
     */
    public static boolean LANDSCAPE = true;


    /**
     * 锁定会议
     */
    public static void lockConf(boolean lock) {
        Holder.getInstance().getConf().getConfDesc().setLockConf(lock);
        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();
        xmlConfModel.setLockconf(lock);
        KhbLog.e("send lock conf signal:" + xmlConfModel.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());
    }


    /**
     * Only the local flag changes; unlike lockConf and speakLock, no signal is sent here.
     */
    public static void shareLock(boolean lockShare) {
        Holder.getInstance().getConf().getConfDesc().setLockShare(lockShare);
    }


    /**
     * 锁定发言
     */
    public static void speakLock(boolean lockSpeak) {
        Holder.getInstance().getConf().getConfDesc().setLockSpeak(lockSpeak);
        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();
        // The lock-speak flag is written into the freeapply field of the signal with the same
        // boolean value.
        xmlConfModel.setFreeapply(lockSpeak);

        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());

    }

    /**
     * 共享同步
     */
    public static void graphSync(boolean isSync) {
        Holder.getInstance().getConf().getConfDesc().setSyncGraph(isSync);
        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();
        xmlConfModel.setSyncdesktop(isSync);
        KhbLog.e("send graphSync signal:" + xmlConfModel.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());
    }


    /**
     * 音视频模式设置
     *
     * @param videoMode 视频模式
     */
    public static void setVideoMode(VideoModeEnum videoMode) {
        // Unlike the lock setters, the local ConfDesc is left as is; only the signal carries the
        // new video mode.
        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();
        xmlConfModel.setVideoMode(videoMode);
        KhbLog.e("send VideoModeEnum signal:" + xmlConfModel.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());
    }


    /**
     * 设置视频窗口编码分辨率
     */
    public static void setEncodeResolution(int i) {

        LocaSurfaceView.VideoConfig videoConfig = LocaSurfaceView.getInstance().getVideoConfig();
        // Indices outside 0 to 4 match no case and keep the config's current width and height; 0
        // and 1 both give 320x176.
        switch (i) {
            case 0:
                videoConfig.videoWidth = 320;
                videoConfig.videoHeight = 176;
                break;
            case 1:
                videoConfig.videoWidth = 320;
                videoConfig.videoHeight = 176;
                break;
            case 2:
                videoConfig.videoWidth = 640;
                videoConfig.videoHeight = 368;
                break;
            case 3:
                videoConfig.videoWidth = 960;
                videoConfig.videoHeight = 544;
                break;
            case 4:
                videoConfig.videoWidth = 1280;
                videoConfig.videoHeight = 720;
                break;
        }

        // Portrait swaps the pair, so index 2 becomes 368 wide by 640 high.
        if (!InstructManager.LANDSCAPE) {
            int temp = videoConfig.videoWidth;
            videoConfig.videoWidth = videoConfig.videoHeight;
            videoConfig.videoHeight = temp;
        }


        LocaSurfaceView.getInstance().setVideoConfig(videoConfig);

    }


    /**
     * 申请共享权
     */
    public static int applyShare() {

        // Always returns 0, so the caller never learns from this value whether the request failed.
        ConfRequest.getInstance().applyForControlPermission(1);
        return 0;
    }


    public static void sendGraphMode(GraphModeEnum defaultModel) {

    }


    /**
     * 同步摄像头
     */
    public static void syncOpenVideo(long confId, long clientId, String devId, int streamId) {
        SyncVdModel syncVdModel = new SyncVdModel(devId, clientId, streamId);
        String xmlStr = syncVdModel.getSyncSignal();
        KhbLog.e("syncOpenVideo signal: " + xmlStr);
        ConfRequest.getInstance().syncConfOpenVideo(confId, xmlStr);
    }

    /**
     * 同步摄像头
     */
    public static void syncOpenVdList(long confId,List<SyncVdModel> openVds) {

        // Each model's wrapper signal is concatenated inside one xml root element, so an empty
        // list sends just the empty root.
        StringBuilder syncVdList = new StringBuilder();
        syncVdList.append("<xml>");
        for (int i = 0; i< openVds.size();i++) {
            SyncVdModel syncVdModel = openVds.get(i);
            syncVdList.append(syncVdModel.getWrapperSignal());
        }
        syncVdList.append("</xml>");
        String xmlStr = syncVdList.toString();
        KhbLog.e("syncOpenVideo signal: " + xmlStr);
        ConfRequest.getInstance().syncConfOpenVideo(confId,xmlStr);
    }

    /**
     * 同步关摄像头
     */
    public static void syncCloseVideo(long confId, long clientId, String devId) {

        ConfRequest.getInstance().cancelSyncConfOpenVideo(confId, clientId, devId, true);
    }


    /**
     * 申请主持人
     */
    public static void applyChair(String password) {
        ConfRequest.getInstance().applyChair(password);

    }


    /**
     * 退出会议
     */
    public static void exitConf() {
        // Exits the conference whose id Holder currently holds, so a conference must be loaded
        // there.
        ConfRequest.getInstance().exitConf(Holder.getInstance().getConf().getId());
    }


    /**
     * 剔除会议
     */
    public static void kickClient(long clientId) {
        String signal = SignalUtil.getKickSignal(clientId);
        ConfRequest.getInstance().kickConf(signal);
    }


    /**
     * 直播摄像头
     */
    public static void liveVd(Context context, long clientId, long bitRate, String videoId, int width, int height) {
        // The media id is the conference id, an underscore and a random UUID, as in 42_ followed
        // by the UUID, so each start gets a new id.
        String mediaId = Holder.getInstance().getConf().getId() + "_" + UUID.randomUUID().toString();

        // The bit rate is turned into a string for the address lookup; the last argument is true
        // only when the saved live type equals 1.
        String liveAdr = SPUtil.getLiveAddress(context, bitRate + "", SPUtil.getLiveType(context.getApplicationContext()) == 1);
        ConfRequest.getInstance().startLiveNoNative(mediaId, liveAdr, clientId, videoId, width, height);
        // The media and video ids are saved so stopLiveVd can stop this stream later; only one
        // stream is remembered, and a second call overwrites it.
        Holder.getInstance().setCurrentLiveMediaId(mediaId);
        Holder.getInstance().setCurrentLiveVdId(videoId);

    }


    /**
     * 取消直播
     */
    public static void stopLiveVd() {
        String mediaId = Holder.getInstance().getCurrentLiveMediaId();
        // An empty id means nothing is live, so the method returns early; the ids are cleared
        // after stopping, so a repeated call sends nothing.
        if (mediaId.equals(""))
            return;

        ConfRequest.getInstance().stopLive(mediaId);
        Holder.getInstance().setCurrentLiveMediaId("");
        Holder.getInstance().setCurrentLiveVdId("");
    }


    /**
     * 授予权限
     */
    public static int grantPermission(long clientId, PermissionTypeEnum permissionType, PermissionStatusEnum permissionStatus) {

        if (permissionType == PermissionTypeEnum.PERMISSION_TYPE_SPEAK && permissionStatus == PermissionStatusEnum.GRANTED) {
            // Speak grants are refused with -1 once 8 or more speakers are counted (taking the
            // right back is not); otherwise this returns 0.
            if (Holder.getInstance().getCurrentSpeakNum() > 7) {
                return -1;
            }
        }
        ConfRequest.getInstance().grantPermission(clientId, permissionType.asInt(), permissionStatus.asInt());
        return 0;
    }


    /**
     * 取消授予的权限
     */
    public static void cancelGrantPermission(long clientId, PermissionTypeEnum type) {

        // Revoking is sent as a grant with status NORMAL, so it never meets the speaker limit
        // checked in grantPermission.
        ConfRequest.getInstance().grantPermission(clientId, type.asInt(), PermissionStatusEnum.NORMAL.asInt());
    }


    /**
     * 申请权限
     */
    public static void applyPermission(PermissionTypeEnum type) {
        ConfRequest.getInstance().applyForControlPermission(type.asInt());
    }


    /**
     * 取消权限
     */
    public static void releasePermission(PermissionTypeEnum type) {
        ConfRequest.getInstance().releaseControlPermission(type.asInt());
    }


    public static void previewLocal(boolean b) {

        LocaSurfaceView.getInstance().setbPreview(b);
    }


    public static void setCameraEnable(String id, boolean b) {

        VideoRequest.getInstance().setVideoDevDisable(id, b);
    }

    public static void setMuteMicrophone(boolean b) {
        if (b) {    //静音时释放自己的发言权
            InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
        } else {
            // Unmuting applies for the speak right rather than opening the microphone directly.
            InstructManager.applyPermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);

        }
    }


    public static void activePage(long confId, String docId, int activePageNo) {
        // Pages are zero-based here and one-based for WBRequest, so page 0 is sent as 1.
        WBRequest.getInstance().ActivePage(confId, docId, activePageNo + 1, true);
    }


    public static void startShare(DataTypeEnum dataType) {
        Holder holder = Holder.getInstance();

        holder.setSharingId(holder.getSelf().getId());

        ConfDesc confDesc = holder.getConf().getConfDesc();
        // stopShare later calls restoreTmp, so this save has to happen before any field below is
        // edited.
        holder.getConf().setTempConfDesc(confDesc);

        confDesc.setSyncGraph(true);
        confDesc.setVideoMode(VideoModeEnum.SYNC);
        confDesc.setIndexLayout(confDesc.getLayout(), 1, 1);
        confDesc.setIndexLayout(confDesc.getLayout(), 3, 1);
        confDesc.setDataUiType(dataType);


        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();
        xmlConfModel.setSyncdesktop(confDesc.isSyncGraph());
        xmlConfModel.setVideoMode(VideoModeEnum.SYNC);

        // The share user id is read from the ConfDesc, not from the sharing id just set on Holder;
        // numbers go into the signal as strings.
        xmlConfModel.setShareuserid(confDesc.getSharingClientId() + "");
        xmlConfModel.setLayout(confDesc.getLayout() + "");
        xmlConfModel.setDatauitype(dataType.toInt() + "");
        KhbLog.e("startShare" + xmlConfModel.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());
    }

    public static void stopShare() {
        Holder holder = Holder.getInstance();

        // Cleared to 0, the same value later written as shareuserid.
        holder.setSharingId(0);
        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();


        // restoreTmp runs before the layout and sync fields are read, so the signal takes its
        // values from the description restoreTmp leaves in place.
        holder.getConf().restoreTmp();

        ConfDesc confDesc = holder.getConf().getConfDesc();


        confDesc.setIndexLayout(confDesc.getLayout(), 1, 4);
        xmlConfModel.setLayout(confDesc.getLayout() + "");
        // The data UI type is the fixed string 6 on every stop, whatever type startShare used.
        xmlConfModel.setDatauitype("6");
        xmlConfModel.setSyncdesktop(confDesc.isSyncGraph());
        xmlConfModel.setVideoMode(confDesc.getVideoMode());
        KhbLog.e("stopShare" + xmlConfModel.getSignalStr());
        xmlConfModel.setShareuserid(0 + "");
        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());
    }

    /**
     * 打开自己的空间文档
     */
    public static void GetPersonalSpaceDoc() {

        Client self = Holder.getInstance().getSelf();
        WBRequest.getInstance().GetPersonalSpaceDoc(self.getId());
    }


    public static void imgFileShareRequest(long srcClientId, long destClientId, int fileId, String fileParty, int pageNo, boolean isGroupChat) {
        WBRequest.getInstance().InviteWBoardChat(srcClientId,destClientId,fileId,fileParty,pageNo,isGroupChat);
    }

    public static void cloudDocShareRequest(long srcClientId, long destClientId, String docId, String title, int fileType, long status, int rowcount, String pageNums) {
        WBRequest.getInstance().InvitePersonalSpaceDocChat(srcClientId,destClientId,docId,title,fileType,status,rowcount,pageNums);
    }


    public static void chageOtherVideoResolution(long id,String deviceId,int defResolution) {
        XviewLog.ai("destUserId = " + id + "  vdId = " + deviceId + "  selectedIndex = " + defResolution);
        ChageResolutionModel resolutionModel = new ChageResolutionModel(deviceId,defResolution);
        ConfRequest.getInstance().setRemoteSettingForDynEnc(id,resolutionModel.toXmlStr());


    }

    /**
     * 设置视频和共享同步
     */
    public static void setGraphAndVideoSync() {
        // Sends the sync video mode and the synced desktop flag without touching the local
        // ConfDesc.
        XmlConfModel xmlConfModel = Holder.getInstance().getConfDescSignal();
        xmlConfModel.setVideoMode(VideoModeEnum.SYNC);
        xmlConfModel.setSyncdesktop(true);
        KhbLog.e("send setGraphAndVideoSync signal:" + xmlConfModel.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(xmlConfModel.getSignalStr());
    }
}
