package com.fenronix.media.utils;

import com.fenronix.core.LocaSurfaceView;

/**
 * 本地编码的码率上限：选中的一档写进当前编码参数（不限时为默认码率）
 */
public class TestUtils {

    public static final TestUtils INSTANCE = new TestUtils();

    /**
     * 不限上限时的码率，与编码参数的默认值相同
     */
    private static final int BITRATE_DEFAULT = 800 * 1024;

    private boolean maxBitrate_All = true;
    private boolean maxBitrate_1000000;
    private boolean maxBitrate_250000;
    private boolean maxBitrate_100000;

    private TestUtils() {
    }

    public boolean getMaxBitrate_All() {
        return maxBitrate_All;
    }

    public void setMaxBitrate_All(boolean on) {
        maxBitrate_All = on;
        apply(on, BITRATE_DEFAULT);
    }

    public boolean getMaxBitrate_1000000() {
        return maxBitrate_1000000;
    }

    public void setMaxBitrate_1000000(boolean on) {
        maxBitrate_1000000 = on;
        apply(on, 1000000);
    }

    public boolean getMaxBitrate_250000() {
        return maxBitrate_250000;
    }

    public void setMaxBitrate_250000(boolean on) {
        maxBitrate_250000 = on;
        apply(on, 250000);
    }

    public boolean getMaxBitrate_100000() {
        return maxBitrate_100000;
    }

    public void setMaxBitrate_100000(boolean on) {
        maxBitrate_100000 = on;
        apply(on, 100000);
    }

    private static void apply(boolean on, int bitRate) {
        if (on) {
            LocaSurfaceView.getInstance().getVideoConfig().videoBitRate = bitRate;
        }
    }
}
