/*
 * In-process stand-in for the native engine's video wrapper (com.fenronix.jni.VideoRequest), which
 * can't be had here. There is no capture, coding or playback: opening and closing streams only
 * notes which ones the own client receives, and device lists are answered on ConfServer's worker
 * thread.
 */
package com.fenronix.jni;

import com.fenronix.core.VideoPlayer;
import com.fenronix.jnicallback.VideoRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoRequest {

    private static final VideoRequest INSTANCE = new VideoRequest();

    private final List<VideoRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    public static VideoRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(VideoRequest request) {
        return true;
    }

    public void addCallback(VideoRequestCallback callback) {
        callbacks.add(callback);
    }

    /** The server starts sending the device's stream (no frames here); the own camera ("" here) is not received. */
    public void openVideoDevice(long confId, long userId, String devId, VideoPlayer player, long playerId, int type) {
        ConfServer.post(() -> {
            if (!devId.isEmpty()) {
                ConfServer.receiving.add(devId);
            }
        });
    }

    public void closeVideoDevice(long confId, long userId, String devId, VideoPlayer player, long playerId, int type) {
        ConfServer.post(() -> ConfServer.receiving.remove(devId));
    }

    public void openVideoMixer(long clientId, String vdId, VideoPlayer player, boolean full, int type) {
        ConfServer.post(() -> ConfServer.receiving.add(vdId));
    }

    public void closeVideoMixer(long clientId, String vdId, VideoPlayer player) {
        ConfServer.post(() -> ConfServer.receiving.remove(vdId));
    }

    /** The server records the own camera's state; the sender already shows it, others would be told. */
    public void setVideoDevDisable(String devId, boolean disable) {
        ConfServer.post(() -> ConfServer.selfCameraOff = disable);
    }

    /** There is one camera, which is already the default. */
    public void setDefaultVideoDev(String devId) {
    }

    public void enumMyVideos(int type) {
        ConfServer.post(() -> announce(ConfServer.selfId, ConfServer.selfCameraOff));
    }

    /** Worker thread: the device list of one member. */
    void announce(long clientId, boolean disabled) {
        String xml = ConfServer.videoListXml(clientId, disabled);
        callbacks.forEach(cb -> cb.OnRemoteUserVideoDevice(xml));
    }
}
