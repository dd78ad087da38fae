package com.fenronix.khb.utils;

import android.util.Log;

import com.fenronix.eclibrary.tools.LogToFile;

/**
 * 会议模块日志：输出到 logcat，LogToFile.init 之后同时写入日志文件。
 */
public class KhbLog {

    public static final String TAG = "Khb";

    public static boolean isDebuggable = true;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebuggable) {
            Log.e(tag, msg);
            LogToFile.write("E", tag, msg);
        }
    }

    public static void d(String msg) {
        if (isDebuggable) {
            Log.d(TAG, msg);
            LogToFile.write("D", TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isDebuggable) {
            Log.i(TAG, msg);
            LogToFile.write("I", TAG, msg);
        }
    }
}
