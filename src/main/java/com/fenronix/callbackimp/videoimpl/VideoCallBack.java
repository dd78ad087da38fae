/*
 * Receives remote video callbacks. A remote device list arrives as XML, is parsed and stored in
 * the Holder, while video-setting updates are packed into a Bundle and posted as an internal
 * message.
 */
package com.fenronix.callbackimp.videoimpl;

import android.os.Bundle;

import com.fenronix.jnicallback.VideoRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.model.ParseVdListModel;
import com.fenronix.khb.msg.ExtrasMsgKey;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;

public class VideoCallBack implements VideoRequestCallback {


    @Override
    public void OnRemoteUserVideoDevice(String vdListXml) {
        KhbLog.e("Remote client video device , vdListXml:=" + vdListXml);
        ParseVdListModel parseVdListModel = XmlParser.parseVdMap(vdListXml);
        // The default device id and the parsed list are stored together, and a false result skips
        // the notification below.
        boolean result = Holder.getInstance().addVideoDev(parseVdListModel.getDefaultVdId(),
                parseVdListModel.getList());
        if (result) {
            //摄像头列表已更新，发送通知
            InnerMsgManager.sendMessage(8198);
        }

    }

    @Override
    public void OnRemoteUpdateVideoSetting(String devId, int width, int height, int bitRate, int reserve) {

    }

    //设置视频模式
    @Override
    public void OnRemoteUpdateVideoSetting(int bitRate, int maxBitrate, int framerate) {
        // The three integers go into the bundle in argument order under the three resolution keys,
        // and message 20496 is posted with its last flag false.
        Bundle bundle = new Bundle();
        bundle.putInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_WIDTH, bitRate);
        bundle.putInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_HEIGHT, maxBitrate);
        bundle.putInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_BITRATE,
                framerate);
        InnerMsgManager.sendMessage(20496, bundle, false);
    }
}
