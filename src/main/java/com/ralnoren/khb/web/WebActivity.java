/*
 * Opens from a link whose query parameters carry a conference id and password. It fetches the
 * conference and seeding server lists through two presenters, gives the results to
 * KhbAgentManager, and then enters the conference. The server-list callback chooses one of three
 * paths: guest entry, direct entry when already logged in to the conference server, or a login
 * whose outcome arrives later as an EventBus event handled on the main thread. All of these paths
 * use the conference id read in onCreate.
 */
package com.ralnoren.khb.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseEventBusBean;
import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetSeedingServerListView;
import com.ralnoren.khb.view.common.GetServerListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity implements GetServerListView, GetSeedingServerListView {
    /**
     * Two separate presenters both report back to this activity; one requests the conference
     * server list and the other the seeding server list.
     */
    private CommonPresenter mGetServerListPresenter;
    private CommonPresenter mGetSeedingServerListPresenter;


    /**
     * Holds query parameter cid, which must parse as a long before enterConf is called; for
     * example, cid=1024 gives 1024L.
     */
    private String confid;
    /**
     * Holds query parameter cp, which is passed unchanged to enterConf and is null when the URI
     * has no cp.
     */
    private String confPassword;

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onConnectServerChange only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
        mGetServerListPresenter = new CommonPresenter(WebActivity.this);
        mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));
        mGetSeedingServerListPresenter = new CommonPresenter(WebActivity.this);
        mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
        Intent intent = getIntent();
        Uri data = intent.getData();
        // For a URI ending in ?cid=1024&cp=abc, confid becomes "1024" and confPassword becomes
        // "abc".
        confid = data.getQueryParameter("cid");
        confPassword = data.getQueryParameter("cp");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectServerChange(BaseEventBusBean baseEventBusBean) {
        LogUtils.e("Eventbus  BaseEventBusBean：" + baseEventBusBean.getCode() + "--" + baseEventBusBean.getMsg());
        switch (baseEventBusBean.getCode()) {
            // logged in to the conference server
            case 1:
                ToastUtils.showShort(mContext, getString(R.string.start_enter_conf));
                UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                KhbAgentManager.getInstance().enterConf(mContext, userInfo.getNickname(), Long.parseLong(confid), confPassword);
                break;
            // login to the conference server failed
            case 0:
                ToastUtils.showShort(mContext, getString(R.string.login_server_error));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetServerListSuccess(ServerListBean data) {
        // Saves each entry through SpUtils, then reads the stored conference server back and
        // passes its URL and port to KhbAgentManager, with the port string parsed as an int.
        List<ServerBean> conf_list = data.getList();
        for (ServerBean serverBean : conf_list
                ) {
            LogUtils.e(serverBean.getServerUrl() + "---" + serverBean.getPort());
            SpUtils.saverConfServerPort(mContext, serverBean.getServerUrl(), serverBean.getPort());
        }
        ServerBean confServerPort = SpUtils.getConfServerPort(mContext);
        KhbAgentManager.getInstance().setServer(confServerPort.getServerUrl(), Integer.parseInt(confServerPort.getPort()));
        // Checks confid once, so a missing or non-numeric cid shows an error and returns here
        // instead of throwing at the enterConf calls below; a null cid also stops here.
        try {
            Long.parseLong(confid);
        } catch (NumberFormatException e) {
            LogUtils.e("cid: " + confid);
            onError(e.getMessage());
            return;
        }
        // Without a token the user enters at once under the tourist name and never logs in to the
        // conference server.
        if (TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            ToastUtils.showShort(mContext, getString(R.string.start_enter_conf));
            KhbAgentManager.getInstance().enterConf(mContext, getString(R.string.tourist), Long.parseLong(confid), confPassword);
        } else {
            ToastUtils.showShort(mContext, getString(R.string.login_success));
            // If the user is not yet logged in, only login() runs here and entry waits for a code
            // 1 event in onConnectServerChange; otherwise the user enters now under the stored
            // nickname.
            if (!KhbAgentManager.getInstance().isLoginServer()) {
                ToastUtils.showShort(mContext, getString(R.string.connect_server));
                KhbAgentManager.getInstance().login();
            } else {
                ToastUtils.showShort(mContext, getString(R.string.connected_server));
                UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                KhbAgentManager.getInstance().enterConf(mContext, userInfo.getNickname(), Long.parseLong(confid), confPassword);
                ToastUtils.showShort(mContext, getString(R.string.start_enter_conf));
            }
        }
    }

    @Override
    public void onGetSeedingServerListSuccess(ServerListBean data) {
        List<ServerBean> list = data.getList();
        // Exactly the first two entries are used; a list shorter than two is ignored.
        if (list.size() < 2) {
            return;
        }
        KhbAgentManager.getInstance().setSeedingServer(list.get(0).getServerUrl(), list.get(0).getPort(), list.get(1).getServerUrl(), list.get(1).getPort());
    }


    @Override
    public void onError(String message) {
        ToastUtils.showErrorStatus(mContext, message);
    }
}
