package com.evtatro.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.utils.NetWorkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络设置页：是否已联网、网络类型和本机 IP 地址
 */
public class FragmentNetWork extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pad_network, container, false);
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        ((TextView) view.findViewById(R.id.tv_network_state)).setText(NetWorkUtils.isConnect(mContext)
                ? R.string.pad_network_connected : R.string.pad_network_disconnected);
        ((TextView) view.findViewById(R.id.tv_network_type)).setText(info == null ? "" : info.getTypeName());
        ((TextView) view.findViewById(R.id.tv_network_ip)).setText(getIpAddress());
        return view;
    }

    /**
     * 第一个非回环的 IPv4 地址，没有时为空
     */
    private String getIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
