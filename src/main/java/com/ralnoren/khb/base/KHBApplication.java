package com.ralnoren.khb.base;

import android.app.Application;

import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;

import org.litepal.LitePal;

/**
 * Application subclass: opens the LitePal store, points the REST base address at the saved server
 * and starts the conference agent.
 */
public class KHBApplication extends Application {

    private static KHBApplication app;

    /**
     * 屏幕宽高（像素），平板界面打开时写入，按比例排版时读取
     */
    public int width;
    public int height;

    /**
     * 平板操作方式的选择，登录页的操作方式对话框里点确定时为 true
     */
    public boolean ISTouch;

    public static KHBApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
        // Same form as SetServerActivity builds it: http://server:port
        ServerBean serverBean = SpUtils.getServerPort(this);
        StringBuilder url = new StringBuilder("http://" + serverBean.getServerUrl());
        if (!"".equals(serverBean.getPort())) {
            url.append(":").append(serverBean.getPort());
        }
        CommonData.mainUrl = url.toString();
        KhbAgentManager.getInstance().init(this);
    }
}
