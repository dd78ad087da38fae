package com.fenronix.core;

import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * 远端视频的渲染控件，按视频设备 ID 登记。
 */
public class RemotePlayerManger {

    private static RemotePlayerManger sInstance;

    private final Map<String, SurfaceView> mRemoteViews = new HashMap<>();

    private RemotePlayerManger() {
    }

    public static synchronized RemotePlayerManger getInstance() {
        if (sInstance == null) {
            sInstance = new RemotePlayerManger();
        }
        return sInstance;
    }

    public synchronized void addRemoteSurfaceView(String vdId, SurfaceView view) {
        mRemoteViews.put(vdId, view);
    }

    public synchronized void removeRemoteSurfaceView(String vdId) {
        mRemoteViews.remove(vdId);
    }

    public synchronized void removeAllRemoteSurfaceView() {
        mRemoteViews.clear();
    }

    /**
     * 清空并丢弃实例，下次 getInstance 重新创建。
     */
    public void release() {
        synchronized (RemotePlayerManger.class) {
            removeAllRemoteSurfaceView();
            sInstance = null;
        }
    }
}
