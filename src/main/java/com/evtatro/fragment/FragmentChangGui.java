/*
 * Builds a settings page that shows fixed and device values and lets the user check for an app
 * update and download it. onCreateView binds the views, fills them through initData, wires the row
 * listeners and sets focus. A click on rl2 asks CommonPresenter for the version, and the reply
 * arrives at onSuccess or onError. onSuccess may show an update dialog whose confirm path calls
 * bindService, which binds DownloadService through conn with the download URL. The isBindService
 * flag is shared by the progress listener, onDestroy and bindService, so the service is unbound at
 * most once, whether download completion or destruction comes first.
 */
package com.evtatro.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.base.DownloadService;
import com.ralnoren.khb.base.KHBApplication;
import com.evtatro.bean.UpdateAppBean;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetCheckVersionView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.evtatro.activiy.PadActivityHome;
import com.evtatro.utils.CleanDataUtils;

import okhttp3.ResponseBody;

public class FragmentChangGui extends BaseFragment implements GetCheckVersionView {
    /**
     * Created in onCreateView with this fragment as its view, so the version check result is
     * delivered to onSuccess or onError below.
     */
    private CommonPresenter commonPresenter;
    /**
     * These view fields are package-private so FragmentChangGui_ViewBinding can set them during
     * ButterKnife.bind and null them on unbind. They are only valid between those two calls.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    RelativeLayout rl2;
    RelativeLayout rl3;
    RelativeLayout rlRestart;
    RelativeLayout rlQuite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_caption_display, container, false);
        // Binding has to come first, because initData, the listeners and initfocus all dereference
        // the bound fields.
        ButterKnife.bind(this, view);
        // 包名含 uclink 时显示 img_not3_b，其他则不显示
        if (mContext.getPackageName().contains("uclink")) {
            view.findViewById(R.id.img_not3_b).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.img_not3_b).setVisibility(View.GONE);
        }
        commonPresenter = new CommonPresenter(this);
        // A failure in initData is logged and swallowed so the page still opens. Text views set
        // before the throw keep their values, and the rest keep the layout text.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the published version with the user's token, as the main version's check
                // does; the reply comes back through onSuccess or onError on this fragment.
                commonPresenter.getiGetCheckVersion(SpUtils.getToken(mContext));
            }
        });
        // Shows the conference name from the stored user info.
        tv1.setText(SpUtils.getUserInfo(mContext).getConf_name());
        rlQuite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts PadActivityHome on top of this screen; the current activity is not
                // finished.
                startActivity(new Intent(getActivity(), PadActivityHome.class));
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Log.v("Sputils", KHBApplication.getApp().ISTouch + "");
        initfocus();
        return view;
    }

    /**
     * Gives all four rows the same background drawable and makes three of them focusable so D-pad
     * navigation can reach them. rl2's focusability is left as the layout sets it.
     */
    private void initfocus() {
        rl2.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl3.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rlRestart.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rlQuite.setBackground(getResources().getDrawable(R.drawable.ptr_rotate_arrow_up));
        rl3.setFocusable(true);
        rlRestart.setFocusable(true);
        rlQuite.setFocusable(true);
    }


    /**
     * Finishes every activity tracked by AppManager and then ends the process.
     */
    public void logout() {
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Clears the token and blanks the saved nickname and mobile at once, then ends the app one
     * second later.
     */
    public void Zhuxiaologout() {
        SpUtils.clearToken(getActivity());
        SpUtils.saveUserInfo(mContext, "nickname", "");
        SpUtils.saveUserInfo(mContext, "mobile", "");

        // A Handler made with no Looper argument uses the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread. handleMessage ignores the
        // message code, so the 10 only schedules the callback.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        handler.sendEmptyMessageDelayed(10, 1000);
    }

    /**
     * Set when DownloadService connects and used to register the progress listener.
     */
    private DownloadService.DownloadBinder binder;
    /**
     * True only while conn is bound. It is checked and cleared before every unbind so the service
     * is not unbound twice.
     */
    public boolean isBindService;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            LogUtils.e("service onServiceConnected");
            //服务绑定成功时的回调
            binder = (DownloadService.DownloadBinder) service;
            // The listener runs for every progress report, but only a fraction of 2 triggers the
            // unbind. It does nothing if onDestroy has already unbound.
            binder.getService().setOnProgressListener(fraction -> {
                //下载完成时解除绑定
                if (fraction == 2) {
                    if (isBindService) {
                        mContext.unbindService(conn);
                        isBindService = false;
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务解绑时的回调
        }
    };

    //获取连接的WiFi的SSID
    public String getDetailsWifiInfo(Context mContext) {
        // Reads the current connection from WifiManager. The method returns only its SSID, which
        // Android reports in double quotes when it decodes as UTF-8, so tv4 may show the quotes.
        StringBuffer sb = new StringBuffer();
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // 获取的ip地址为int类型,需要进行转化
        int ipAddress = wifiInfo.getIpAddress();
        // The int holds the first octet in its lowest byte, so 0x04030201 becomes 1.2.3.4.
        String ips = (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
        sb.append("\n--BSSID : " + wifiInfo.getBSSID());
        sb.append("\n--SSID : " + wifiInfo.getSSID());
        sb.append("\n--nIpAddress : " + ips);
        sb.append("\n--MacAddress : " + wifiInfo.getMacAddress());
        sb.append("\n--NetworkId : " + wifiInfo.getNetworkId());
        sb.append("\n--LinkSpeed : " + wifiInfo.getLinkSpeed() + "Mbps");
        sb.append("\n--Rssi : " + wifiInfo.getRssi());
        sb.append("\n--SupplicantState : " + wifiInfo.getSupplicantState());
        sb.append("\n\n\n\n");
        return wifiInfo.getSSID();
    }

    private void initData() throws Exception {
        // The version text is a fixed string rather than read from the package.
        tv2.setText("1.0.4");
        //缓存大小
        tv3.setText(CleanDataUtils.getTotalCacheSize(getActivity()));
        //设置清晰度文案
        int width = KHBApplication.getApp().width;
        int height = KHBApplication.getApp().height;
        // Shows the size as width*height, so 1920 and 1080 give 1920*1080.
        tv5.setText(width + "*" + height);
        String ssid = getDetailsWifiInfo(getActivity());
        tv4.setText(ssid);

    }


    /**
     * Parses the reply against the installed version code. When needUpdate is 1 an update dialog
     * is shown; any other value only shows a toast saying the app is current.
     */
    @Override
    public void onSuccess(ResponseBody body) {
        UpdateAppBean.DataBean data = UpdateAppBean.read(body, CommonUtils.getVersionCode(mContext)).getData();
        //android更新需要的信息
        if (data.getNeedUpdate() == 1) {
            AlertView.Builder builder = new AlertView.Builder();
            builder.setMessage(data.getContent(), "left");
            // An ignore button is added only when enforce is 0, so a forced update offers just the
            // confirm button.
            if (data.getEnforce() == 0) {
                builder.setCancelText("忽略");
            }
            builder.setContext(mContext)
                    .setTitle("检测更新")
                    .setStyle(AlertView.Style.Alert)
                    .setDestructive("确定")
                    .setOnItemClickListener((o, position) -> {
                        // Position 0 starts the download through bindService, then calls
                        // removeOldApk with the context.
                        if (position == 0) {
                            bindService(data.getDownloadurl());
                            CommonUtils.removeOldApk(mContext);
                        }
                    })
                    .build()
                    .show();
        } else {
            ToastUtils.show(getActivity(), "已经是最新版本了", Toast.LENGTH_LONG);
        }
    }


    /**
     * Version check errors are ignored; the user sees nothing.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onDestroy() {
        // Unbinds here in case the download has not finished. The flag check avoids unbinding
        // after the progress listener already did.
        if (isBindService) {
            getActivity().unbindService(conn);
            isBindService = false;
        }
        super.onDestroy();
    }

    /**
     * Passes the URL to DownloadService as the download_url extra, and BIND_AUTO_CREATE creates
     * the service if it is not running. isBindService stores whether binding succeeded, and the
     * toast is shown only in that case.
     */
    protected void bindService(String downloadUrl) {
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra("download_url", downloadUrl);
        isBindService = getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        if (isBindService) {
            ToastUtils.showLong(mContext, getResources().getString(2131689724));
        }
    }
}
