package com.fenronix.khb.ui.wrap;

import android.view.SurfaceView;

/**
 * 记录渲染控件与终端、视频设备及布局位置的对应关系
 */
public class RenderViewWrapper {

    private long clientId;
    private SurfaceView suf;
    private String vdId;
    /**
     * 在视频布局中的位置，0 为大画面
     */
    private int pos;

    public RenderViewWrapper(long clientId, SurfaceView suf, String vdId) {
        this.clientId = clientId;
        this.suf = suf;
        this.vdId = vdId;
    }

    public long getClientId() {
        return clientId;
    }

    public SurfaceView getSuf() {
        return suf;
    }

    public String getVdId() {
        return vdId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
