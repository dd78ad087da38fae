/*
 * Keeps one process-wide store of conference state: the local client and the other participants
 * with their video device lists, the conference object, the opened videos, shared documents, the
 * whiteboard and their annotation labels. Callers feed it through add, update and remove methods,
 * and the changes to devices, documents and labels are announced through InnerMsgManager messages
 * or EventBus posts. initSelfClient must run before initSelfVd and the self, chair and share
 * checks, and initConf before any conference-description query, because those read mSelf and mConf
 * directly. exitConfRelease resets per-conference state but keeps the local client; releaseAll
 * drops that too.
 */
package com.fenronix.khb;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.util.Log;
import android.util.SparseArray;

import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.VdWrapper;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.ExitConfModel;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.utils.KhbLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议数据管理类
 */

public class Holder {
    // 保证Holder 是一个单例 一次进程必须保证内存只保存一份这样的数据对象
    private static Holder mHolder;
    // 保存当前所有的Client的集合
    private List<Client> mClientList;
    // 当前会议对象
    private Conf mConf;

    public Activity getKhbActivity() {
        return mKhbActivity;
    }

    public void setKhbActivity(Activity mKhbActivity) {
        this.mKhbActivity = mKhbActivity;
    }

    /**
     * A public, strong reference, unlike mContext, which holds only the application context and
     * holds it weakly.
     */
    public Activity mKhbActivity;
    // 保存自己的Client实例
    private Client mSelf;
    /**
     * Set by setContext; get() on it yields null once the application context has been collected.
     */
    public WeakReference<Context> mContext;

    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;
    /**
     * Defaults to LANDSCAPE; setScreenOrientation stores any int without checking it against
     * PORTRAIT or LANDSCAPE.
     */
    private int screenOrientation = LANDSCAPE;
    /**
     * Created lazily by addDoc and set back to null by clearDocList, so getCurDocList may return
     * null.
     */
    private List<DocShare> mCurDocList;

    /**
     * Opened videos as (clientId, vdId) pairs, created lazily by addOpenVd; while null,
     * getHasOpenVdSize returns 0 and isVdOpen returns false.
     */
    private List<VdWrapper> mCurrentOpenVdList;

    private List<CloudDoc> mCurCloudDocList;

    /**
     * The cloud document whose pages are loading; addPage compares loaded pages with its page
     * count and clears it once all have arrived.
     */
    private CloudDoc mCurCloudDoc;

    //保存服务端返回的差异化参数
    private XmlConfModel confDescSignal;


    /**
     * Static, as is seekProgrees, so neither is touched by exitConfRelease or releaseAll.
     */
    public static int subtitleTextSize = 80;

    private int mCurrentSpeakNum = 0;
    //字幕进度
    public static int seekProgrees = 0;

    private DocShare whiteBoard;

    public int currentNum;

    /**
     * Starts empty; isCurrentLiving reports living for any other value.
     */
    private String currentLiveMediaId = "";
    private String currentLiveVdId = "";

    /**
     * Kept only for later retrieval; neither exitConfRelease nor releaseAll clears it.
     */
    private ExitConfModel mTempExitConfModel;

    /**
     * Reset to 0 by exitConfRelease together with mCurrentSpeakNum.
     */
    private long mLastSpeakUserID;

    public String getCurrentLiveVdId() {
        return currentLiveVdId;
    }

    public void setCurrentLiveVdId(String currentLiveVdId) {
        this.currentLiveVdId = currentLiveVdId;
    }

    public void setCurrentLiveMediaId(String currentLiveMediaId) {
        this.currentLiveMediaId = currentLiveMediaId;
    }

    public String getCurrentLiveMediaId() {
        return currentLiveMediaId;
    }

    public boolean isCurrentLiving() {
        return !"".equals(currentLiveMediaId);
    }


    public int getCurrentSpeakNum() {
        return mCurrentSpeakNum;
    }

    public void setCurrentSpeakNum(int mCurrentSpeakNum) {
        // Negative counts are clamped, so a decrement from 0 that passes -1 stores 0.
        this.mCurrentSpeakNum = mCurrentSpeakNum < 0 ? 0 : mCurrentSpeakNum;
    }

    private Holder() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from each creating an instance.
     */
    public static Holder getInstance() {
        if (mHolder == null) {
            synchronized (Holder.class) {
                if (mHolder == null) {
                    mHolder = new Holder();
                }
            }
        }
        return mHolder;
    }

    public Context getContext() {
        return mContext.get();
    }

    public void setContext(Context context) {
        // Stores the caller's application context, so an Activity passed in is not the object
        // retained.
        this.mContext = new WeakReference<Context>(context.getApplicationContext());
    }

    /**
     * 获取自己的Client实例
     *
     * @return Client实例
     */
    public Client getSelf() {
        return mSelf;
    }


    // 初始化自己的对象
    public void initSelfClient(long id, String loginName) {
        // 已存在时复用Client对象
        KhbLog.e("iniSelfClient");
        // The first call creates the self client and registers it in mClientList; later calls
        // rewrite the id and login name on the same object, so references held elsewhere stay
        // valid and no second entry is added.
        if (mSelf == null) {
            mSelf = new Client(id, loginName);
            addClient(mSelf);
        } else {
            KhbLog.e("native client info have update oldId:" + mSelf.getId() + " oldLoginName:" + mSelf.getLoginName() + " newId:" + id + " newLoginName:" + loginName);
            // 修改本地的Client数据
            mSelf.setId(id);
            mSelf.setLoginName(loginName);
        }

    }

    /**
     * 构造自己的Video设备信息
     */
    public void initSelfVd() {
        // 创建自己的缺省的视频对象 以及 设备名称
        List<VideoDevice> videoDeviceList = new ArrayList<VideoDevice>();
        // Builds one enabled device whose id is the self id plus ":Camera", e.g. client 42 gets
        // "42:Camera", and makes that the default vdId; mSelf is read directly, so initSelfClient
        // must have run.
        VideoDevice videoDevice = new VideoDevice();
        videoDevice.setDisable(false);
        videoDevice.setClientId(mSelf.getId());
        videoDevice.setId(mSelf.getId() + ":Camera");
        mSelf.setDefaultVdId(mSelf.getId() + ":Camera");
        videoDeviceList.add(videoDevice);
        setSelfVdList(videoDeviceList);
    }

    /**
     * 设置自己的视频设备列表
     */
    private void setSelfVdList(List<VideoDevice> videoDeviceList) {
        // An existing list is refilled in place so anyone holding that list sees the new devices;
        // otherwise the given list itself becomes the client's list.
        List<VideoDevice> vdList = mSelf.getVdList();
        if (vdList != null) {
            vdList.clear();
            vdList.addAll(videoDeviceList);
        } else {
            mSelf.setVdList(videoDeviceList);
        }
    }

    // 获取本地的Conf的实例
    public Conf getConf() {
        return mConf;
    }

    public void initConf(long confId) {
        if (mConf == null) {
            mConf = new Conf(confId);
        } else {
            mConf.setId(confId);
        }
    }

    /**
     * 成员Client添加操作 如果是自己第一次进入也需要调用该方法 自己不需要特殊处理
     *
     * @param client 新的客户端
     * @return true 添加成功 false 添加失败
     */
    public synchronized boolean addClient(Client client) {
        // Rejects null and any client whose id is already listed, which keeps ids unique in
        // mClientList; the list is created on the first add.
        if (client == null) {
            KhbLog.e("add Client fail reason: client is null");
            return false;
        }
        if (mClientList == null) {
            mClientList = new ArrayList<Client>();
        }
        if (clientIsContain(client)) {
            KhbLog.d("add client fail reason: client is contain: clientId =" + client.getId());
            return false;
        }
        mClientList.add(client);
        KhbLog.e("add a client success, clientId =" + client.getId());
        return true;
    }

    /**
     * client是否已经在列表中
     *
     * @param client 客服端
     * @return true is contain else false
     */
    private boolean clientIsContain(Client client) {
        // Compares ids only, so a different Client object with an existing id counts as contained.
        for (Client item : mClientList) {
            if (item.getId() == client.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取指定id的会议用户
     *
     * @param clientId 客户端id
     */
    public synchronized Client getClient(long clientId) {
        // Linear search by id; logs and returns null when absent, which is why addVideoDev, findVd
        // and vdDisable check the result.
        for (Client item : mClientList) {
            if (item.getId() == clientId) {
                return item;
            }
        }
        KhbLog.e("clientId = " + clientId + " can not find in ClientList,please check clientId");
        return null;
    }

    /**
     * 获取参会用户列表中指定位置的用户信息
     *
     * @param pos pos
     */
    public synchronized Client getClient(int pos) {
        // Indexes by position; a call with an int argument resolves to this overload, not the id
        // lookup, so pass ids as long.
        return mClientList.get(pos);
    }

    /**
     * 删除指定的用户
     *
     * @param clientId clientId
     */
    private synchronized Client removeClient(long clientId) {
        // Scans without breaking, so the last match would be removed if ids repeated; returns null
        // when the id is absent.
        int removePos = -1;
        for (int i = 0; i < mClientList.size(); i++) {
            if (clientId == mClientList.get(i).getId()) {
                removePos = i;
            }
        }
        if (removePos == -1) {
            KhbLog.e("clientId =" + clientId + " don't exit");
            return null;
        }
        return mClientList.remove(removePos);
    }

    /**
     * 获取当前参会人员数量
     */
    public synchronized int getClientListSize() {
        return mClientList.size();
    }

    /**
     * 获取所有的视频参数列表 多流 一个clientId 多个VD配置和vdId
     *
     * @return videoDevice
     */
    private synchronized List<VideoDevice> getAllVdList() {
        // Gathers every client's devices into a new list; the entries are the same device objects
        // the clients hold.
        List<VideoDevice> videoDeviceList = new ArrayList<VideoDevice>();
        for (Client item : mClientList) {
            videoDeviceList.addAll(item.getVdList());
        }
        return videoDeviceList;
    }

    /**
     * 添加视频设备
     *
     * @param clientVdMap key:clientId vlaue： new vdList by clientId
     */
    public synchronized boolean addVideoDev(String defaultVdId, LongSparseArray<List<VideoDevice>> clientVdMap) {
        // 更新原始的数据
        // 返回true 代表有数据更新
        boolean dataIsUpdate = false;
        // For each client id in the map, that client's default vdId becomes the shared defaultVdId
        // and its list is reconciled; unknown ids are logged and skipped. Returns true once any
        // client was found, even if reconciliation changed nothing.
        for (int i = 0; i < clientVdMap.size(); i++) {
            long clientId = clientVdMap.keyAt(i);
            List<VideoDevice> newVideoDeviceList = clientVdMap.get(clientId);
            // 根据ClientId 获取client 以及vdList
            Client client = getClient(clientId);
            if (client != null) {
                client.setDefaultVdId(defaultVdId);
                // 判断VdId 是否为新的还是旧的
                updateClientVdList(client.getVdList(), newVideoDeviceList);
                dataIsUpdate = true;
            } else {
                KhbLog.e("can not find client by this clientId = " + clientId + " when add videoDev , this may be a error");
            }
        }
        return dataIsUpdate;
    }

    /**
     * 更新客户端VD的数据
     *
     * @param oldVideoDeviceList 旧的VD对象
     * @param newVideoDeviceList 新的列表
     */
    private void updateClientVdList(List<VideoDevice> oldVideoDeviceList, List<VideoDevice> newVideoDeviceList) {
        // Splits devices into three groups by VideoDevice equality as used by removeAll and
        // retainAll: old-only are removed, new-only are added, those in both are updated. Example:
        // old {A,B}, new {B,C} gives remove {A}, update {B}, add {C}. Removals are announced
        // first, then updates, then additions, and the old list is changed in place, so it must be
        // the client's own list.
        List<VideoDevice> removeVdlist = new ArrayList<>();
        removeVdlist.addAll(oldVideoDeviceList);
        List<VideoDevice> addList = new ArrayList<>();
        addList.addAll(newVideoDeviceList);
        List<VideoDevice> updateList = new ArrayList<>();
        updateList.addAll(newVideoDeviceList);
        removeVdlist.removeAll(newVideoDeviceList);
        addList.removeAll(oldVideoDeviceList);
        updateList.retainAll(oldVideoDeviceList);
        for (int i = 0; i < removeVdlist.size(); i++) {
            VideoDevice vd = removeVdlist.get(i);
            oldVideoDeviceList.remove(vd);
            InnerMsgManager.sendDeviceUpdateMessage(vd.getClientId(), vd.getId(), DeviceMsg.ActionType.REMOVE);
        }
        for (int i = 0; i < updateList.size(); i++) {
            VideoDevice vd = updateList.get(i);
            // Updates are copied onto the old object found by id, keeping the listed instance and
            // its opened flag instead of swapping in the new one.
            VideoDevice oldVd = findVd(vd.getId(), oldVideoDeviceList);
            if (oldVd != null) {
                updateVd(oldVd, vd);
                InnerMsgManager.sendDeviceUpdateMessage(vd.getClientId(), vd.getId(), DeviceMsg.ActionType.UPDATE);
                // A disabled device gets a separate disable message after its update message.
                if (vd.isDisable()) {
                    InnerMsgManager.sendDevDisableMsg(vd.getClientId(), vd.getId());
                }
            }
        }
        for (int i = 0; i < addList.size(); i++) {
            VideoDevice vd = addList.get(i);
            // Added entries are the objects from the new list themselves.
            oldVideoDeviceList.add(vd);
            InnerMsgManager.sendDeviceUpdateMessage(vd.getClientId(), vd.getId(), DeviceMsg.ActionType.ADD);
        }
    }


    private void updateVd(VideoDevice oldVd, VideoDevice vd) {
        oldVd.setDisable(vd.isDisable());
        oldVd.setBps(vd.getBps());
        oldVd.setFps(vd.getFps());
    }

    /**
     * 根据VdId在VdList中获取视频设备
     *
     * @param vdId       视频设备ID
     * @param videoDeviceList vd在列表
     * @return 视频设备
     */
    private VideoDevice findVd(String vdId, List<VideoDevice> videoDeviceList) {
        for (VideoDevice item : videoDeviceList) {
            // equals is called on vdId, so it must not be null.
            if (vdId.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据clientId 和 vdid 获取指定的视频设备
     *
     * @param clientId clientId
     * @param vdId     vdId
     * @return VideoDevice
     */
    public VideoDevice findVd(long clientId, String vdId) {
        // Returns null when the client is unknown or has no device list.
        Client client = getClient(clientId);
        if (client == null) {
            return null;
        }
        if (client.getVdList() == null) {
            return null;
        }
        return findVd(vdId, client.getVdList());
    }

    /**
     * 添加已经打开了的视频资源 （自己的和其他参会人员的）
     *
     * @param clientId Client
     * @param vdId     vdId
     */

    public synchronized void addOpenVd(long clientId, String vdId) {
        if (mCurrentOpenVdList == null) {
            mCurrentOpenVdList = new ArrayList<>();
        }
        // Appends without a duplicate check, so opening the same vdId twice leaves two entries;
        // the device's opened flag is set only when the device is known.
        mCurrentOpenVdList.add(new VdWrapper(clientId, vdId));
        //同时用于标志本地的视频状态。
        VideoDevice vd = findVd(clientId, vdId);
        if (vd == null) {
            return;
        }
        vd.setOpened(true);
    }

    /**
     * 已经打开的视频资源列表的个数
     */
    public int getHasOpenVdSize() {
        if (mCurrentOpenVdList == null) {
            return 0;
        } else {
            return mCurrentOpenVdList.size();
        }
    }

    /**
     * 获取已打开的视频列表
     */
    public List<VdWrapper> getHasOpenVdList() {
        // Returns the live list or null, so callers see later additions and removals.
        return mCurrentOpenVdList;
    }

    /**
     * 获取已打开的视频资源列表的指定位置的实例
     *
     * @param pos
     */
    public VdWrapper getOpenVd(int pos) {
        return mCurrentOpenVdList.get(pos);
    }

    /**
     * 删除当前已经开了的视频资源
     *
     * @param clientId clientId
     * @param vdId     vdId
     */
    public synchronized void removeOpenVd(long clientId, String vdId) {
        if (mCurrentOpenVdList == null) {
            return;
        }
        // Matches on vdId alone, without comparing clientId, and removes the last matching entry;
        // the device's opened flag is left alone, which setVdOpened changes separately.
        int removePos = -1;
        for (int i = 0; i < mCurrentOpenVdList.size(); i++) {
            if (vdId.equals(mCurrentOpenVdList.get(i).getVdId())) {
                removePos = i;
            }
        }
        if (removePos == -1) {
            return;
        }
        VdWrapper vdWrapper = mCurrentOpenVdList.remove(removePos);
        KhbLog.e("remove vdId =" + vdWrapper.getVdId());
    }


    public void setVdOpened(long clientId, String vdId, boolean opend) {
        VideoDevice vd = findVd(clientId, vdId);
        if (vd == null) {
            return;
        }
        vd.setOpened(opend);
    }

    /**
     * 指定的视频是否已打开
     *
     * @param vdId1 指定的vdId
     */
    public synchronized boolean isVdOpen(String vdId1) {
        if (mCurrentOpenVdList == null) {
            return false;
        }
        for (VdWrapper item : mCurrentOpenVdList) {
            KhbLog.e("isVdOpen getVdId :" + item.getVdId() + " vdId:" + vdId1);
            if (item.getVdId().equals(vdId1)) {
                return true;
            }
        }
        return false;
    }

    //自己是否有共享权限
    public boolean selfHaveShareRight() {
        // Reads mSelf and mConf without null checks, so initSelfClient and initConf must have run.
        return mSelf.getId() == mConf.getShareRightClientId() ? true : false;
    }

    /**
     * 退出会议的时候删除Client
     *
     * @param clientId
     */
    public synchronized void clearClient(long clientId) {
        // Removes the client, empties its device list, then sends the same notification whether or
        // not the client existed.
        Client client = removeClient(clientId);
        if (client != null && client.getVdList() != null) {
            client.getVdList().clear();
        }
        InnerMsgManager.sendMessage(16388);
    }

    public XmlConfModel getConfDescSignal() {
        // Created on first request, so callers get a non-null model.
        if (confDescSignal == null) {
            confDescSignal = new XmlConfModel();
        }
        return confDescSignal;
    }

    //共享权限是否需要申请
    public boolean shareNeedApprove() {
        // These description queries dereference mConf, so they fail if called before initConf or
        // after exitConfRelease.
        return mConf.getConfDesc().isLockShare();
    }

    //目前是否有人共享资源？
    public boolean isSharing() {
        return mConf.getConfDesc().getSharingClientId() != 0;
    }

    /**
     * 是否正在进行音视频同步？
     *
     * @return true 正在进行音视频同步操作
     */
    public boolean isSyncOpenVideo() {
        // True when someone is sharing and the data UI type is anything other than DESKTOP.
        return (mConf.getConfDesc().getSharingClientId() != 0) && mConf.getConfDesc().getDataUiType() != DataTypeEnum.DESKTOP;
    }

    public void setSharingId(long sharingId) {
        mConf.getConfDesc().setSharingClientId(sharingId);
    }

    public boolean selfIsSharing() {
        return isSharing(mSelf.getId());
    }

    public boolean isSharing(long id) {
        // Passing 0 returns true when nobody is sharing, because 0 is the no-sharer value that
        // isSharing() tests for.
        return mConf.getConfDesc().getSharingClientId() == id;
    }

    public boolean isSelf(long clientId) {
        return clientId == mSelf.getId();
    }

    public boolean isChair(long clientId) {
        return clientId == mConf.getChairId();
    }

    public boolean selfIsChair() {
        return mSelf.getId() == mConf.getChairId();
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void addDoc(DocShare docShare) {
        if (mCurDocList == null) {
            mCurDocList = new ArrayList<DocShare>();
        }
        // No check against existing board ids, so the same share can be listed twice.
        mCurDocList.add(docShare);
    }

    public void addCloudDoc(List<CloudDoc> list) {
        // The old list is discarded first, which makes the next check always true; the result
        // holds exactly the given items.
        if (mCurCloudDocList != null) {
            mCurCloudDocList.clear();
            mCurCloudDocList = null;
        }
        if (mCurCloudDocList == null) {
            mCurCloudDocList = new ArrayList<CloudDoc>();
        }
        mCurCloudDocList.addAll(list);
    }

    /**
     * 清空云文档列表
     */
    public void clearCloudDoc() {
        if (mCurCloudDocList != null) {
            mCurCloudDocList.clear();
            mCurCloudDocList = null;
        }
    }

    public void removeDocShare(String wbId) {
        if (mCurDocList == null) {
            return;
        }
        DocShare docShare;
        boolean isFind = false;
        int pos = -1;
        // Removes only the first non-null share with a matching board id, and sends its
        // notification only when something was removed.
        for (int i = 0; i < mCurDocList.size(); i++) {
            docShare = mCurDocList.get(i);
            if (docShare != null && wbId.equals(docShare.getWBoardID())) {
                isFind = true;
                pos = i;
                break;
            }
        }
        if (isFind && pos >= 0) {
            mCurDocList.remove(pos);
            InnerMsgManager.sendMessage(20486);
        }
    }

    public List<DocShare> getCurDocList() {
        return mCurDocList;
    }

    public DocShare findDocShare(String wbId) {

        // The whiteboard is checked before the document list, so it wins over a document with the
        // same board id.
        if (whiteBoard != null && whiteBoard.getWBoardID().equals(wbId)) {
            return whiteBoard;
        }
        if (mCurDocList == null) {
            return null;
        }
        for (DocShare docShare : mCurDocList) {
            if (docShare.getWBoardID().equals(wbId)) {
                return docShare;
            }
        }
        return null;
    }

    public CloudDoc findCloudDoc(String fileId) {
        if (mCurCloudDocList == null) {
            return null;
        }
        for (CloudDoc cloudDoc : mCurCloudDocList) {
            if (cloudDoc.getFileId().equals(fileId)) {
                return cloudDoc;
            }
        }
        return null;
    }

    /**
     * 添加一个新的Page
     *
     * @param wbId
     * @param page
     */
    public void addPage(String wbId, Page page, boolean isAllwrite) {
        DocShare wbBoard = findDocShare(wbId);
        if (wbBoard == null) {
            KhbLog.e("can't find docShare in docShareList ,WbId:" + wbId);
            return;
        }
        // With isAllwrite set, only whiteboard shares accept the page.
        if (isAllwrite) {
            if (!wbBoard.isWb()) {
                return;
            }
        }
        wbBoard.addPage(page);
        // allDocPagecount is how many pages have loaded; docPageCount is the page count the share
        // declares.
        int allDocPagecount = wbBoard.getPages().size();
        int docPageCount = wbBoard.getPageNum();
        Log.e("shareAoson", "addPage --- Size = " + allDocPagecount + "---all = " + allDocPagecount + "  ----wbId = " + wbId);
        //云文档和白板 直接出现不需要缓冲,删除缓冲        
        CloudDoc cloudDoc = getmCurCloudDoc();
        // Cloud doc: the first loaded page sends 12297, and when loaded pages reach its page count
        // 12313 is sent and mCurCloudDoc cleared, so later pages take the other branch. Example:
        // page count 3, pages 1, 2, 3 send 12297, nothing, 12313.
        if (cloudDoc != null) {
            boolean isAllAdded = allDocPagecount == getmCurCloudDoc().getPageCount();
            if (allDocPagecount == 1) {
                InnerMsgManager.sendMessage(12297, wbId);
            }
            if (isAllAdded) {
                InnerMsgManager.sendMessage(12313, wbId);
                setmCurCloudDoc(null);
            }
        } else {
            //如果达到第一页或者是白板,不需要缓冲，直接播放
            boolean immediateCache = (docPageCount == 1) || isAllwrite || allDocPagecount == 1;
            if (immediateCache) {
                InnerMsgManager.sendMessage(12297, wbId);
            } else {
                boolean isAllAdded = allDocPagecount == docPageCount;
                if (isAllAdded) {
                    InnerMsgManager.sendMessage(12297, wbId);
                }
            }
        }

    }

    public void setWhiteBoard(DocShare whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public DocShare getWhiteBoard() {
        return whiteBoard;
    }

    public boolean isDeskTopShare() {
        return mConf.getConfDesc().getDataUiType() == DataTypeEnum.DESKTOP;
    }

    public void addShareLabel(Label label, String wbId, int pageIndex) {
        if (label == null) {
            return;
        }
        DocShare docShare = findDocShare(wbId);
        if (docShare == null) {
            KhbLog.e("this label can't find docShare,wbId:" + wbId);
            return;
        }
        // The page's label list is created on demand. A label id already on the page gets the new
        // points appended to the stored label instead of a second entry; the post carries the
        // incoming label, not the merged one.
        SparseArray<List<Label>> data = docShare.getData();
        if (data.get(pageIndex) == null) {
            data.put(pageIndex, new ArrayList<>());
        }
        List<Label> labels = data.get(pageIndex);
        boolean isExit = false;
        String labelId = label.getId();
        Label addList = null;
        for (Label label1 : labels) {
            if (labelId.equals(label1.getId())) {
                isExit = true;
                addList = label1;
            }
        }
        if (isExit) {
            addList.getPoints().addAll(label.getPoints());
        } else {
            data.get(pageIndex).add(label);
        }
        EventBus.getDefault().post(new LabMsg(20484, wbId, pageIndex, label));
    }


    /**
     * 删除指定页上的标注并发出通知
     *
     * @param wbId
     * @param pageIndex
     * @param labelId
     */
    public synchronized void removeShareLabel(String wbId, int pageIndex, String labelId) {
        // Null or empty ids return silently. When the page has no list or no label with that id,
        // 20499 is posted instead of 20485, so the miss is still announced.
        if (labelId == null || "".equals(labelId)) {
            return;
        }
        DocShare docShare = findDocShare(wbId);
        if (docShare == null) {
            return;
        }
        SparseArray<List<Label>> data = docShare.getData();
        if (data == null) {
            return;
        }
        List<Label> list = data.get(pageIndex);
        if (list == null) {
            EventBus.getDefault().post(new LabMsg(20499, pageIndex, wbId, labelId));
            return;
        }
        Label labelref = null;
        for (int i = 0; i < list.size(); i++) {
            Label label1 = list.get(i);
            if (labelId.equals(label1.getId())) {
                labelref = label1;
                break;
            }
        }
        if (labelref != null) {
            list.remove(labelref);
            EventBus.getDefault().post(new LabMsg(20485, wbId, pageIndex));
        } else {
            EventBus.getDefault().post(new LabMsg(20499, pageIndex, wbId, labelId));
        }

    }

    /**
     * 退出会议前的字段重置
     */
    public synchronized void exitConfRelease() {
        // Clears the client list but re-adds mSelf so the local client carries into the next
        // conference; addClient rejects a null mSelf. Opened videos, documents, whiteboard pages
        // and speaker fields are reset, while cloud docs, live ids, the exit model and orientation
        // stay.
        if (mConf != null) {
            mConf = null;
        }

        if (mClientList != null) {
            mClientList.clear();
            KhbLog.e("exitConfRelease");
            addClient(mSelf);
        }


        if (mCurrentOpenVdList != null) {
            mCurrentOpenVdList.clear();
            mCurrentOpenVdList = null;
        }
        clearDocList();
        if (whiteBoard != null) {
            whiteBoard.getPages().clear();
            whiteBoard = null;
        }
        mLastSpeakUserID = 0;
        mCurrentSpeakNum = 0;
    }

    private void clearDocList() {
        // Empties each share's page list before dropping the list itself.
        if (mCurDocList != null) {
            for (DocShare docShare : mCurDocList) {
                List<Page> pages = docShare.getPages();
                if (pages != null) {
                    pages.clear();
                }
            }
            mCurDocList.clear();
            mCurDocList = null;
        }
    }


    /**
     * 退出会议和程序的时候才可以调用
     */
    public synchronized void releaseAll() {
        // Runs the per-conference reset, which re-adds mSelf, then drops the whole client list and
        // the self client with its devices; a later initSelfClient creates a fresh Client.
        exitConfRelease();
        if (mClientList != null) {
            mClientList.clear();
            mClientList = null;
        }
        if (mSelf != null) {
            List<VideoDevice> vdList = mSelf.getVdList();
            if (vdList != null) {
                vdList.clear();
            }
            mSelf = null;
        }
    }

    /**
     * 获取云文档列表
     */
    public List<CloudDoc> getCurCloudDocList() {
        return mCurCloudDocList;
    }


    /**
     * 获取当前云文档
     */
    public CloudDoc getmCurCloudDoc() {
        return mCurCloudDoc;
    }

    public void setmCurCloudDoc(CloudDoc mCurCloudDoc) {
        this.mCurCloudDoc = mCurCloudDoc;
    }

    /**
     * 根据clintId 和VdId 判断视频设备对象是否可用
     *
     * @param clientId clientId
     * @param vdId     vdId
     * @return true 代表不可用 false 代表可用
     */
    public boolean vdDisable(long clientId, String vdId) {
        // Any miss, whether unknown client, no list or unknown vdId, counts as disabled, so only a
        // known enabled device returns false.
        Client client = getClient(clientId);
        if (client == null) {
            return true;
        }
        List<VideoDevice> vdList = client.getVdList();
        if (vdList == null) {
            return true;
        }
        for (VideoDevice vd : vdList) {
            if (vd.getId().equals(vdId)) {
                return vd.isDisable();
            }
        }
        return true;
    }


    public void saveTempExitConfer(ExitConfModel model) {
        mTempExitConfModel = model;
    }

    public ExitConfModel getTempExitConfModel() {
        return mTempExitConfModel;
    }


    public void setLastSpeakUserID(long lastSpeakUserID) {
        mLastSpeakUserID = lastSpeakUserID;
    }

    public long getLastSpeakUserID() {
        return mLastSpeakUserID;
    }
}
