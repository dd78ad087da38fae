/*
 * Reports whether the device has an active network that is available, and returns false when the
 * connectivity service or the active network info is missing.
 */
package com.ralnoren.khb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    public static boolean isConnect(Context context) {
        boolean isConnect = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // 无活动网络时为 null
            isConnect = networkInfo != null && networkInfo.isAvailable();
        }
        return isConnect;
    }
}
