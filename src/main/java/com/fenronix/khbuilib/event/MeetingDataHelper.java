package com.fenronix.khbuilib.event;

import com.fenronix.core.LocaSurfaceView;

/**
 * 会议设置：本地编码参数读写的是 LocaSurfaceView 的当前 VideoConfig
 */
public class MeetingDataHelper {

    public static final MeetingDataHelper INSTANCE = new MeetingDataHelper();

    private final MeetingSetEvent meetingSetEvent = new MeetingSetEvent();

    private MeetingDataHelper() {
    }

    public MeetingSetEvent getMeetingSetEvent() {
        return meetingSetEvent;
    }

    public static class MeetingSetEvent {

        private boolean chosen;

        /**
         * 是否在会议设置里选过分辨率；选过时进入会议沿用这一档
         */
        public boolean isChosen() {
            return chosen;
        }

        public LocaSurfaceView.VideoConfig getVideoConfig() {
            return LocaSurfaceView.getInstance().getVideoConfig();
        }

        /**
         * 换成这一档的分辨率，码率、帧率和前后摄像头沿用当前设置
         */
        public void setVideoConfig(LocaSurfaceView.VideoConfig videoConfig) {
            LocaSurfaceView.VideoConfig current = getVideoConfig();
            videoConfig.videoBitRate = current.videoBitRate;
            videoConfig.videoFrameRate = current.videoFrameRate;
            videoConfig.videoMaxKeyframeInterval = current.videoMaxKeyframeInterval;
            videoConfig.enabeleFrontCam = current.enabeleFrontCam;
            LocaSurfaceView.getInstance().setVideoConfig(videoConfig);
            chosen = true;
        }
    }
}
