package com.ralnoren.khb.base;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.ralnoren.khb.R;
import com.ralnoren.khb.ui.contact.amap.MapActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;

/**
 * Base of the app's activities. onCreate applies the saved language and registers the activity
 * with AppManager, onDestroy removes it. It also asks for the runtime permissions a conference
 * (camera, microphone) and the map (location) need.
 */
public class BaseActivity extends AppCompatActivity {

    private static final int CONF_PERMISSIONS_CODE = 1001;
    private static final int MAP_PERMISSIONS_CODE = 1002;

    private static final String[] CONF_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final String[] MAP_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    protected Context mContext;

    private ConfPermissionsListener mConfPermissionsListener;

    private boolean mDownloadBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TextUtils.switchLanguage(this, SpUtils.getLocalLanguage(this), false);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownloadBound) {
            mDownloadBound = false;
            unbindService(downloadConnection);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    public void setConfPermissionsListener(ConfPermissionsListener listener) {
        mConfPermissionsListener = listener;
    }

    /**
     * 入会前申请相机、麦克风权限；已有权限时直接回调成功
     */
    public void requestConfPermissions() {
        if (hasPermissions(CONF_PERMISSIONS)) {
            onConfPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, CONF_PERMISSIONS, CONF_PERMISSIONS_CODE);
        }
    }

    /**
     * 申请定位权限，有权限后打开地图
     */
    public void initMapPermissions() {
        if (hasPermissions(MAP_PERMISSIONS)) {
            startActivity(new Intent(this, MapActivity.class));
        } else {
            ActivityCompat.requestPermissions(this, MAP_PERMISSIONS, MAP_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (requestCode == CONF_PERMISSIONS_CODE) {
            if (granted) {
                onConfPermissionsGranted();
            } else {
                ToastUtils.showShort(this, getString(R.string.need_camera_video_localfile_permission));
            }
        } else if (requestCode == MAP_PERMISSIONS_CODE) {
            if (granted) {
                startActivity(new Intent(this, MapActivity.class));
            } else {
                ToastUtils.showShort(this, getString(R.string.need_get_map_permission));
            }
        }
    }

    /**
     * 后台下载新版本安装包，下载完成后解除绑定
     */
    protected void bindService(String downloadUrl) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", downloadUrl);
        bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
        mDownloadBound = true;
    }

    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).getService().setOnProgressListener(fraction -> {
                if (fraction == 2 && mDownloadBound) {
                    mDownloadBound = false;
                    unbindService(this);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void onConfPermissionsGranted() {
        if (mConfPermissionsListener != null) {
            mConfPermissionsListener.onConfPermissionsSuccess();
        }
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 入会权限申请结果
     */
    public interface ConfPermissionsListener {
        void onConfPermissionsSuccess();
    }
}
