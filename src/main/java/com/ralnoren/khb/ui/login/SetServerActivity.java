/*
 * Screen for editing the server host and port. The fields are filled from SpUtils, or from a
 * built-in default when nothing is stored. On apply, it builds CommonData.mainUrl and
 * re-initialises ApiManager, restoring the old URL if that throws. It then saves the input,
 * requests the server list and the seeding server list through two CommonPresenters whose
 * callbacks configure KhbAgentManager, and finishes.
 */
package com.ralnoren.khb.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.ServerListBean;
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

public class SetServerActivity extends BaseActivity implements GetSeedingServerListView {

    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_port)
    EditText etPort;
    /**
     * Reports to mGetServerListView.
     */
    private CommonPresenter mGetServerListPersenter;
    /**
     * Reports to this activity's onGetSeedingServerListSuccess and onError.
     */
    private CommonPresenter mGetSeedingServerListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_server);
        ButterKnife.bind(this);
        // mGetServerListView is a field initializer, so it is non-null here.
        this.mGetServerListPersenter = new CommonPresenter(mGetServerListView);
        this.mGetSeedingServerListPresenter = new CommonPresenter(this);
        initView();

    }

    private void initView() {
        ServerBean serverBean = SpUtils.getServerPort(mContext);
        String url = serverBean.getServerUrl();
        String port = serverBean.getPort();
        // An empty stored URL selects the default host with port 80; otherwise the stored URL and
        // port are both shown.
        if ("".equals(url)) {
            etUrl.setText("video.meeting.example");
            etPort.setText("80");
        } else {
            etUrl.setText(url);
            etPort.setText(port);
        }
    }

    @OnClick({R.id.fl_back, R.id.fl_default, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.fl_default:
                // Only resets the fields; nothing is saved until btn_change.
                etUrl.setText("video.meeting.example");
                etPort.setText("80");
                break;
            case R.id.btn_change:
                String trim = etUrl.getText().toString().trim();
                String trim2 = etPort.getText().toString().trim();
                // Both host and port are required after trimming.
                if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim2)) {
                    ToastUtils.showShort(mContext, getString(R.string.server_address_port_not_null));
                    return;
                }
                // Kept so mainUrl can be restored if ApiManager rejects the new address.
                String oldUrl = CommonData.mainUrl;
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("http://" + trim);
                if (!"".equals(trim2)) {
                    stringBuffer.append(":" + trim2);
                }
                CommonData.mainUrl = stringBuffer.toString();
                try {
                    // On an exception, mainUrl is rolled back, a prompt is shown, nothing is saved
                    // and the screen stays open.
                    ApiManager.initApi();
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonData.mainUrl = oldUrl;
                    ToastUtils.showShort(mContext, getString(R.string.input_server_address_port));
                    return;
                }
                // Saved only after initApi has succeeded.
                SpUtils.saverServerPort(mContext, trim, trim2);

                // Both requests use the stored token, and the screen is finished right after they
                // are issued.
                mGetServerListPersenter.getServerList(SpUtils.getToken(mContext));

                mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));

                AppManager.getAppManager().finishActivity();
                break;
        }
    }


    private GetServerListView mGetServerListView = new GetServerListView() {
        @Override
        public void onGetServerListSuccess(ServerListBean msg) {
            //对应呼叫ip和端口
            List<ServerBean> mList = msg.getList();
            // Each entry is logged and passed to saverConfServerPort in list order. The stored
            // conf server is then read back and given to KhbAgentManager, with the port parsed as
            // an int.
            for (ServerBean serverBean : mList) {
                LogUtils.e(serverBean.getServerUrl() + "---" + serverBean.getPort());
                SpUtils.saverConfServerPort(mContext, serverBean.getServerUrl(), serverBean.getPort());
            }
            ServerBean serverBean = SpUtils.getConfServerPort(mContext);
            KhbAgentManager.getInstance().setServer(serverBean.getServerUrl(), Integer.parseInt(serverBean.getPort()));
        }

        @Override
        public void onError(String error) {
            LogUtils.e(error);
            ToastUtils.showErrorStatus(mContext, error);
        }
    };

    @Override
    public void onGetSeedingServerListSuccess(ServerListBean msg) {
        List<ServerBean> beanList = msg.getList();
        // With fewer than two entries nothing is set; only the first two entries are used and any
        // extra are ignored.
        if (beanList.size() < 2) {
            return;
        }
        KhbAgentManager.getInstance().setSeedingServer(beanList.get(0).getServerUrl(), beanList.get(0).getPort(), beanList.get(1).getServerUrl(), beanList.get(1).getPort());
    }

    /**
     * Error callback for the seeding-list request.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
