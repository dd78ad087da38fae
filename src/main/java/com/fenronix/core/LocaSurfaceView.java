package com.fenronix.core;

/**
 * 本地视频：采集编码参数、是否预览、是否编码发送。
 */
public class LocaSurfaceView {

    private static LocaSurfaceView sInstance;

    private VideoConfig mVideoConfig = new VideoConfig();
    private boolean bPreview;
    private boolean bmEncode;

    private LocaSurfaceView() {
    }

    public static synchronized LocaSurfaceView getInstance() {
        if (sInstance == null) {
            sInstance = new LocaSurfaceView();
        }
        return sInstance;
    }

    /**
     * 本地编码参数
     */
    public static class VideoConfig {
        public int videoWidth = 640;
        public int videoHeight = 368;
        public int videoBitRate = 800 * 1024;
        public int videoFrameRate = 15;
        public int videoMaxKeyframeInterval = 30;
        public boolean enabeleFrontCam = true;
    }

    public synchronized VideoConfig getVideoConfig() {
        return mVideoConfig;
    }

    public synchronized void setVideoConfig(VideoConfig videoConfig) {
        mVideoConfig = videoConfig;
    }

    /**
     * 服务器要求改变本地编码分辨率；bitrate 为 0 时保留原码率。
     */
    public synchronized void changeResolution(int width, int height, int bitrate) {
        mVideoConfig.videoWidth = width;
        mVideoConfig.videoHeight = height;
        if (bitrate > 0) {
            mVideoConfig.videoBitRate = bitrate;
        }
    }

    public synchronized void setbPreview(boolean preview) {
        bPreview = preview;
    }

    public synchronized boolean isbPreview() {
        return bPreview;
    }

    public synchronized void setBmEncode(boolean encode) {
        bmEncode = encode;
    }

    public synchronized boolean isBmEncode() {
        return bmEncode;
    }
}
