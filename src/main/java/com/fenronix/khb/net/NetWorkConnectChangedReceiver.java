/*
 * Broadcast receiver that reacts to two Wi-Fi intents. When Wi-Fi is switched on or off, it logs
 * the reported enable state. When the Wi-Fi connection changes, it asks the connectivity service
 * for every network's info and scans the array up to the first CONNECTED entry. A private helper
 * turns a connectivity type code into a display label.
 */
package com.fenronix.khb.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.fenronix.khb.utils.KhbLog;

public class NetWorkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	// The two checks are separate ifs, but an intent carries one action, so at most one branch
    	// runs per broadcast.
    	if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
    		//这个监听wifi的打开与关闭，与wifi的连接无关
    		KhbLog.e("netState:", "wifiState:"+intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0));
    	}
    	//这个监听wifi连接状态的变化
    	if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
    		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    		// Both null checks let the method return quietly when the service or its network list
    		// is missing.
    		if(connectivityManager!=null){
        		NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();//获取所有网络的信息
        		if(allNetworkInfo!=null){
        			//查找第一个已连接的网络
        			for (int i = 0; i < allNetworkInfo.length; i++) {
        				if(allNetworkInfo[i].getState()== NetworkInfo.State.CONNECTED){
        					break;
        				}
					}
        		}
        	}
    	}
    	
    }
    //wifi的type类型是1
    private String getConnectionType(int type) {
		// Types other than mobile and Wi-Fi return this empty string.
		String connType = "";

		if (type == ConnectivityManager.TYPE_MOBILE) {
			connType = "移动数据";
		} else if (type == ConnectivityManager.TYPE_WIFI) {
			connType = "WIFI数据";
		}

		return connType;
	}
    
    
    
}
