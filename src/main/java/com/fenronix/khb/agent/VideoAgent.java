/*
 * Wraps the VideoRequest singleton for video-device work. The single lazily built instance
 * initializes VideoRequest and attaches one VideoCallBack to it. Its methods forward device
 * selection, enumeration, opening and closing to VideoRequest.
 */
package com.fenronix.khb.agent;

import com.fenronix.callbackimp.videoimpl.VideoCallBack;
import com.fenronix.core.VideoPlayer;
import com.fenronix.jni.VideoRequest;

public class VideoAgent {
    private static VideoAgent mInstance;

    private VideoRequest mVideoRequest;


    private VideoCallBack mVideoCallBack;

    private VideoAgent() {
        mVideoRequest = VideoRequest.getInstance();
        mVideoRequest.initialize(mVideoRequest);

        mVideoCallBack = new VideoCallBack();
        mVideoRequest.addCallback(mVideoCallBack);
    }

    public static VideoAgent getInstance() {
        if (mInstance == null) {
            synchronized (VideoAgent.class) {
                if (mInstance == null) {
                    mInstance = new VideoAgent();
                }
            }
        }
        return mInstance;
    }


    public void setDefaultVideoDevId(String devPath)
    {
        mVideoRequest.setDefaultVideoDev(devPath);
    }

    public void enumMyVideos(int type){
        mVideoRequest.enumMyVideos(type);
    }

    public void openVideoDevice(long logId, long userId, String devPath, VideoPlayer videoPlayer){
        // The player id comes from videoPlayer.hashCode(), widened to long, or is 0 with no
        // player; a hashCode of -5 becomes -5L. closeVideoDevice derives it the same way, so one
        // player object gives matching ids while its hashCode stays stable.
        long playerId = (videoPlayer != null ? videoPlayer.hashCode() : 0);
        VideoRequest.getInstance().openVideoDevice(logId, userId, devPath, videoPlayer, playerId, 1);
    }

    public void closeVideoDevice(long logId, long userId, String devPath, VideoPlayer videoPlayer){
        long playerId = (videoPlayer != null ? videoPlayer.hashCode() : 0);
        VideoRequest.getInstance().closeVideoDevice(logId, userId, devPath, videoPlayer, playerId, 1);
    }
}
