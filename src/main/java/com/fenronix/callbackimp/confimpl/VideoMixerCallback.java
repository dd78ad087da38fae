/*
 * The base of the conference callback chain. It holds the ConfAgent reference the subclasses
 * dispatch through and maps video mixer events onto Holder state. Creating a mixer registers a
 * client and one MEDIA_MIXER video device. Destroying one sends the same 16387 message used when
 * another member exits.
 */
package com.fenronix.callbackimp.confimpl;

import android.support.v4.util.LongSparseArray;

import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 混流请求功能接口
 */
abstract class VideoMixerCallback implements ConfRequestCallback {

    protected ConfAgent mConfAgent;

    @Override
    public void OnCreateVideoMixer(String mediaId, String name, int monitorIndex, int mixerType, long ownerId) {
        KhbLog.e("videoMixerCallback: mediaId:" + mediaId + " name:" + name + " monitorIndex:" + monitorIndex + " mixerType:" + mixerType
                + " ownerId:" + ownerId);
        // The client ID is the part of mediaId before the first colon, so "42:1" gives 42. A
        // non-numeric prefix makes parseLong throw NumberFormatException.
        long id = Long.parseLong(mediaId.split(":")[0]);
        Client client = new Client(id, "", 2);
        client.setNickName(name);
        Holder.getInstance().addClient(client);
        VideoDevice device = new VideoDevice();
        device.setId(mediaId);
        device.setClientId(id);
        device.setVideoType("MEDIA_MIXER");
        // The map has a single entry, keyed by that client ID, holding a one-element list with the
        // new device.
        LongSparseArray<List<VideoDevice>> devices = new LongSparseArray<>();
        List<VideoDevice> deviceList = new ArrayList<>();
        deviceList.add(device);
        devices.put(id, deviceList);

        Holder.getInstance().addVideoDev(mediaId, devices);
    }


    @Override
    public void OnDestroyVideoMixer(String mediaId) {
        // 移除客户列表的信息
        InnerMsgManager.sendMessage(16387, Long.parseLong(mediaId.split(":")[0]));
    }

    /**
     * Clears the agent reference that the subclasses' dispatch calls go through.
     */
    public void release() {
        if (mConfAgent != null) {
            mConfAgent = null;
        }
    }
}
