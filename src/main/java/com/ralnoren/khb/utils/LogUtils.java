package com.ralnoren.khb.utils;

import android.util.Log;

/**
 * 日志工具，统一使用一个TAG
 */
public class LogUtils {

    private static final String TAG = "KHB";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
