package com.fenronix.media.utils;

import com.fenronix.core.LocaSurfaceView;

/**
 * 本地编码的分辨率档位；每档是同一个 VideoConfig 实例，设置后可按实例比较当前档位
 */
public class VideoUtils {

    public static final Companion Companion_2 = new Companion();

    private static final VideoUtils INSTANCE = new VideoUtils();

    private final LocaSurfaceView.VideoConfig r1080 = config(1920, 1080);
    private final LocaSurfaceView.VideoConfig r720 = config(1280, 720);
    private final LocaSurfaceView.VideoConfig r540 = config(960, 544);
    private final LocaSurfaceView.VideoConfig r360 = config(640, 368);

    private VideoUtils() {
    }

    private static LocaSurfaceView.VideoConfig config(int width, int height) {
        LocaSurfaceView.VideoConfig config = new LocaSurfaceView.VideoConfig();
        config.videoWidth = width;
        config.videoHeight = height;
        return config;
    }

    public LocaSurfaceView.VideoConfig getR1080() {
        return r1080;
    }

    public LocaSurfaceView.VideoConfig getR720() {
        return r720;
    }

    public LocaSurfaceView.VideoConfig getR540() {
        return r540;
    }

    public LocaSurfaceView.VideoConfig getR360() {
        return r360;
    }

    public static final class Companion {

        public VideoUtils getInstance() {
            return INSTANCE;
        }
    }
}
