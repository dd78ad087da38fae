/*
 * Turns int message codes and payloads into message objects posted on the default EventBus, so
 * subscribers are notified without holding direct references to the sender. Sticky posts keep the
 * last event of that class for subscribers that register later, which is why some codes use
 * postSticky. The int-only, int-plus-long and int-plus-string overloads filter by code, and a code
 * missing from their switch is silently dropped.
 */
package com.fenronix.khb.controler;

import android.os.Bundle;

import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.RecMsg;
import com.fenronix.khb.msg.ShareActionMsg;
import com.fenronix.khb.msg.ShareMsg;
import com.fenronix.khb.msg.SyncVdListMsg;
import com.fenronix.khb.msg.TipsMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理消息分发
 */
public class InnerMsgManager {

    /**
     * 自定义消息发送
     *
     * @param msgType 消息类型
     */
    public static void sendMessage(int msgType) {
        // Every listed code posts a plain NormalMsg; unlisted codes do nothing.
        switch (msgType) {
            case 8193:
            case 8194:
            case 8196:
            case 8198:
            case 12289:
            case 12290:
            case 12291:
            case 12292:
            case 12293:
            case 12299:
            case 12300:
            case 12301:
            case 16384:
            case 16385:
            case 16386:
            case 16388:
            case 16389:
            case 20486:
            case 20496:
            case 20500:
            case 20513:
                EventBus.getDefault().post(new NormalMsg(msgType));
                break;
            // EventBus keeps sticky events per class, so this NormalMsg stays stored until another
            // sticky NormalMsg replaces it or it is removed; plain posts of NormalMsg do not
            // replace it.
            case 12298:
                EventBus.getDefault().postSticky(new NormalMsg(msgType));
                break;

        }
    }

    /**
     * 自定义消息发送
     *
     * @param msgType 消息类型
     */
    public static void sendMessage(int msgType, long data) {
        // Only these four codes carry the long payload; 16389 is also accepted by the int-only
        // overload, which posts it without data.
        switch (msgType) {
            case 8195:
            case 8197:
            case 16387:
            case 16389:
                EventBus.getDefault().post(new NormalMsg(msgType, data));
                break;
        }
    }

    public static void shareActionBackupsVideo() {
        EventBus.getDefault().post(new ShareActionMsg(20498));
    }

    /**
     * 自定义消息发送
     *
     * @param msgType 消息类型
     */
    public static void sendMessage(int msgType, String string) {

        // Only 12297 and 12313 are forwarded, both sticky; because stickiness is per class, the
        // later of the two replaces the earlier as the retained ShareMsg.
        switch (msgType) {
            case 12297:
            case 12313:
                EventBus.getDefault().postSticky(new ShareMsg(msgType, string));
                break;
        }
    }

    /**
     * 发送设备改变消息通知
     */
    public static void sendDeviceUpdateMessage(long devId, String msg, DeviceMsg.ActionType actionType) {
        EventBus.getDefault().post(new DeviceMsg(8198,devId, msg,actionType));
    }

    /**
     * 发送提示消息
     */
    public static void sendTipsMsg(int msgType,String s) {
        EventBus.getDefault().post(new TipsMsg(msgType,s));
    }

    /**
     * Reuses DeviceMsg with code 16389 and UPDATE; the client id fills the long slot that
     * sendDeviceUpdateMessage uses for a device id, and the device id travels as the string.
     */
    public static void sendDevDisableMsg(long clientId,String devId) {
        EventBus.getDefault().post(new DeviceMsg(16389,clientId, devId, DeviceMsg.ActionType.UPDATE));

    }

    /**
     * Only the open list is posted sticky, so a subscriber registering later still receives the
     * last opened list; the close and move lists reach only current subscribers.
     */
    public static void sendSyncOpenVd(List<SyncVdModel> list) {
        EventBus.getDefault().postSticky(new SyncVdListMsg(12294,list));
    }

    public static void sendSyncCloseVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(12295,list));
    }

    public static void sendSyncMoveVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(12296,list));
    }

    /**
     * 激活页面更新
     */
    public static void sendActivePageMsg(String docId,int page) {
        EventBus.getDefault().postSticky(new ActiveWbMsg(12302,docId,page));
    }

    public static void shareActionStart(boolean self) {
        EventBus.getDefault().post(new ShareActionMsg(20481,self));
    }
    public static void shareActionEnd(boolean self) {
        EventBus.getDefault().post(new ShareActionMsg(20482,self));
    }

    public static void sendOnForceLine() {
            EventBus.getDefault().post(new NormalMsg(20483));
    }

    public static void sendSyncCloudDoc() {
        EventBus.getDefault().post(new NormalMsg(20487));
    }
    public static void setOpenCloudDocShare(String docId,int activePageNo) {
        EventBus.getDefault().postSticky(new ActiveWbMsg(20488, docId, activePageNo));
    }

    /**
     * The caller chooses stickiness; a sticky ExtrasMsg replaces any earlier sticky ExtrasMsg
     * whatever its msgType.
     */
    public static void sendMessage(int msgType, Bundle bundle,boolean isSticky) {
        if (isSticky)
            EventBus.getDefault().postSticky(new ExtrasMsg(msgType, bundle));
        else
            EventBus.getDefault().post(new ExtrasMsg(msgType, bundle));

    }


    /**
     * RecMsg is built with the role first and the url second, the reverse of this method's
     * parameters.
     */
    public static void sendRecMsg(String url,int role) {
        EventBus.getDefault().post(new RecMsg(role,url));
    }

}
