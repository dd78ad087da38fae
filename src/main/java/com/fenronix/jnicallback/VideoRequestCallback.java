package com.fenronix.jnicallback;

/**
 * Callbacks for server-driven video changes. OnRemoteUpdateVideoSetting is overloaded: one version
 * takes a video type with a size, and the other takes a device id with size, frame rate and
 * bitrate. An implementer must provide both.
 */
public interface VideoRequestCallback {

    /**
     * 服务器通知修改视频模式后，会收到此通知
     * @param videoType 视频类型
     * @param width
     * @param height
     */
    void OnRemoteUpdateVideoSetting(int videoType, int width, int height);

    /**
     * 通知用户修改他自己的分辨率
     * @param deviceId
     * @param width
     * @param height
     * @param frameRate
     * @param bitrate
     */
    void OnRemoteUpdateVideoSetting(String deviceId, int width, int height, int frameRate, int bitrate);

    /**
     * 当服务器通知测试时，会收到此通知
     * @param testContent
     */
    void OnRemoteUserVideoDevice(String testContent);

}
