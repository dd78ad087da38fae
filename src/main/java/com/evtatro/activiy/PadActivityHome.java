package com.evtatro.activiy;

import android.os.Bundle;
import android.view.Display;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetServerListView;

/**
 * Home screen for the pad layout; it records the display size on the application so other code can
 * read it after this activity is created, and signs the agent in to the conference server.
 */
public class PadActivityHome extends BaseActivity implements GetServerListView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pad_activity_home);
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // Store the screen size on the application for app-wide use
        Display display = getWindowManager().getDefaultDisplay();
        KHBApplication.getApp().width = display.getWidth();
        KHBApplication.getApp().height = display.getHeight();
        // As the phone's MainActivity does after login: the conference server from the server
        // list, then the agent signs in to it.
        new CommonPresenter(this).getServerList(SpUtils.getToken(mContext));
    }

    @Override
    public void onGetServerListSuccess(ServerListBean list) {
        for (ServerBean serverBean : list.getList()) {
            SpUtils.saverConfServerPort(mContext, serverBean.getServerUrl(), serverBean.getPort());
        }
        ServerBean serverBean = SpUtils.getConfServerPort(mContext);
        KhbAgentManager.getInstance().setServer(serverBean.getServerUrl(), Integer.parseInt(serverBean.getPort()));
        if (!KhbAgentManager.getInstance().isLoginServer())
            KhbAgentManager.getInstance().login();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
