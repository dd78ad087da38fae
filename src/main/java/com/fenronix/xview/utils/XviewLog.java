/*
 * Wraps android.util.Log behind two public switches that any code can change at runtime.
 * isDebuggable gates the i, e, w and d methods, both the tagged forms and the forms that use TAG.
 * isDebuggable2 gates only ai, which logs under TAG2, so the two outputs can be turned off
 * separately.
 */
package com.fenronix.xview.utils;

import android.util.Log;

/**
 * 日志帮助类，
 * 1：log 输出控制，可以关闭log输出
 */

public class XviewLog {
    public final static String TAG = "XViewSDK";
    public final static String TAG2 = "FenronixElsen";
    public static boolean isDebuggable =  true;
    public static boolean isDebuggable2 =  true;

    /**
     * Checks only isDebuggable2, so it still logs when isDebuggable is false.
     */
    public static void ai(String e) {
        if (XviewLog.isDebuggable2) {
            Log.i(TAG2, e);
        }
    }
    public static void i(String tag , String e) {
        if (XviewLog.isDebuggable) {
            Log.i(tag, e);
        }
    }

    public static void e(String tag , String e) {
        if (XviewLog.isDebuggable) {
            Log.e(tag, e);
        }
    }
    public static void w(String tag , String e) {
        if (XviewLog.isDebuggable) {
            Log.w(tag, e);
        }
    }
    public static void d(String tag , String e) {
        if (XviewLog.isDebuggable) {
            Log.d(tag, e);
        }
    }

    /**
     * Single-argument forms log under the fixed TAG instead of a caller-supplied tag.
     */
    public static void i(String e) {
        if (XviewLog.isDebuggable) {
            Log.i(TAG, e);
        }
    }

    public static void e(String e) {
        if (XviewLog.isDebuggable) {
            Log.e(TAG, e);
        }
    }
    public static void w(String e) {
        if (XviewLog.isDebuggable) {
            Log.w(TAG, e);
        }
    }
    public static void d(String e) {
        if (XviewLog.isDebuggable) {
            Log.d(TAG, e);
        }
    }
}
