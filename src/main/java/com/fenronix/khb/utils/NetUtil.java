package com.fenronix.khb.utils;

import android.content.Context;

import com.ralnoren.khb.utils.NetWorkUtils;

/**
 * 网络状态检测
 */
public class NetUtil {

    /**
     * 有可用的活动网络时为 true
     */
    public static boolean checkNetworkState(Context context) {
        return NetWorkUtils.isConnect(context);
    }
}
