/*
 * Runs the main screen: a bottom bar of four tabs that swaps one fragment at a time into
 * frame_main, with the conference tab shown first. On creation it asks for conference permissions
 * on Android M and later and builds the tabs. It then uses the saved token to request the user's
 * own conference info, the server list and the seeding server list, and it requests user info
 * again on every onStart. Results come back through the view callbacks, which store values with
 * SpUtils and point the KhbAgentManager singleton at the conference and seeding servers, logging
 * in when needed. A RefreshMain event on EventBus marks the tabs to be rebuilt at the next
 * onStart.
 */
package com.ralnoren.khb.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.eventbustag.RefreshMain;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.presenter.UserInfoPresenter;
import com.ralnoren.khb.ui.conf.ConfFragment;
import com.ralnoren.khb.ui.contact.ContactFragment;
import com.ralnoren.khb.ui.find.FindFragment;
import com.ralnoren.khb.ui.setting.SettingFragment;
import com.ralnoren.khb.ui.setting.item.CollectUserInfoActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetSeedingServerListView;
import com.ralnoren.khb.view.common.GetServerListView;
import com.ralnoren.khb.view.conf.GetSelfConfInfoView;
import com.ralnoren.khb.view.userinfo.UserInfoView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements UserInfoView, GetServerListView,GetSelfConfInfoView, GetSeedingServerListView {

    /**
     * Bound by ButterKnife.bind in onCreate, which runs before initView first touches the bar.
     */
    @BindView(R.id.bnv_main)
    BottomNavigationBar bnvMain;
    /**
     * The four tab fragments are created only when their tab is first selected, then kept;
     * ConfFragment.getInstance also returns one shared static instance.
     */
    private ConfFragment mConfFragment;
    private ContactFragment mContactFragment;
    private FindFragment mFindFragment;
    private SettingFragment mSettingFragment;

    private UserInfoPresenter mUserInfoPresenter;
    private CommonPresenter mGetServerListPresenter;
    private CommonPresenter mGetSeedingServerListPresenter;
    private ConfPresenter mGetConfinfoPresenter;
    /**
     * Set by a RefreshMain event. The next onStart rebuilds the tabs once and shows the tab that
     * was selected, then the flag is cleared.
     */
    private boolean isRefreshView = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so RefreshMain events reach refreshView
        // for the activity's whole life, including while it is stopped.
        EventBus.getDefault().register(this);
        // Runtime permissions exist only from API 23, so older devices skip the request; the
        // listener does nothing once permissions are granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.setConfPermissionsListener(() -> {
            });
            baseActivity.requestConfPermissions();
        }
        initView();
        mGetConfinfoPresenter = new ConfPresenter(this);
        // Each request sends the token saved in SpUtils; its result arrives through the matching
        // Success callback below or through onError.
        mGetConfinfoPresenter.getSelfConfInfo(SpUtils.getToken(mContext));
        mUserInfoPresenter = new UserInfoPresenter(mContext, this);
        mGetServerListPresenter = new CommonPresenter(this);
        mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));
        mGetSeedingServerListPresenter = new CommonPresenter(this);
        mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isRefreshView) {
            isRefreshView = false;
            // The position is read before the rebuild because initView resets the bar to position
            // 0 and puts the conference fragment back.
            int tab = bnvMain.getCurrentSelectedPosition();
            initView();
            // Flushing the pending transactions applies the default conference replace before
            // selectTab, so that replace cannot run after the restored tab and cover it.
            getSupportFragmentManager().executePendingTransactions();
            bnvMain.selectTab(tab);
        }
        // This runs on every start, so the user info is saved again and the company-name check in
        // getUserInfoSuccess repeats each time the activity becomes visible.
        mUserInfoPresenter.getUserInfo(SpUtils.getToken(mContext));
    }

    private void initView() {
        // Clearing first keeps a rebuild from onStart from adding four more items to the bar.
        bnvMain.clearAll();
        bnvMain.setMode(BottomNavigationBar.MODE_FIXED);
        bnvMain.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bnvMain.setActiveColor(R.color.mainColor);
        bnvMain.setInActiveColor(R.color.inMainColor);
        BottomNavigationItem itemConference = new BottomNavigationItem(R.mipmap.icon_conf, getString(R.string.conf_));
        BottomNavigationItem itemBook = new BottomNavigationItem(R.mipmap.icon_contact, getString(R.string.book_));
        BottomNavigationItem itemFind = new BottomNavigationItem(R.mipmap.icon_find, getString(R.string.find_));
        BottomNavigationItem itemSet = new BottomNavigationItem(R.mipmap.icon_setting, getString(R.string.set_));
        // The order of the items gives positions 0 to 3, which the switch below maps to the
        // conference, contact, find and setting fragments.
        bnvMain.addItem(itemConference).addItem(itemBook).addItem(itemFind).addItem(itemSet)
                .setFirstSelectedPosition(0).initialise();
        bnvMain.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                switch (position) {
                    case 0:
                        if (mConfFragment == null)
                            mConfFragment = ConfFragment.getInstance();
                        // A fragment that is already attached is not replaced again; the
                        // transaction is then committed empty.
                        if (!mConfFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mConfFragment);
                        }
                        break;
                    case 1:
                        if (mContactFragment == null)
                            mContactFragment = ContactFragment.getInstance();
                        if (!mContactFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mContactFragment);
                        }
                        break;
                    case 2:
                        if (mFindFragment == null)
                            mFindFragment = FindFragment.getInstance();
                        if (!mFindFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mFindFragment);
                        }
                        break;
                    case 3:
                        if (mSettingFragment == null)
                            mSettingFragment = SettingFragment.getInstance();
                        if (!mSettingFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mSettingFragment);
                        }
                        break;
                }
                // A position outside 0 to 3 matches no case and commits an empty transaction.
                transaction.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        setDefaultFragment();
    }

    /**
     * 设置默认的
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mConfFragment == null)
            mConfFragment = ConfFragment.getInstance();
        // Unlike the tab handler, this replaces the container without an isAdded check, so a
        // rebuild always shows the conference page.
        transaction.replace(R.id.frame_main, mConfFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the activity by itself. Only the positive
        // button leaves, and it finishes every activity that AppManager tracks.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.prompt)
                .setMessage(getResources().getString(R.string.leave_the_meeting_treasure))
                .setPositiveButton(getResources().getString(R.string.certain_), (dialog, which) -> {
                    AppManager.getAppManager().finishAllActivity();
                });
        builder.create().show();

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Most keys follow the bean's field names, but selfConf and confName are camel case;
        // readers of these values must use the same keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", userInfoBean.getUid());
        map.put("mobile", userInfoBean.getMobile());
        map.put("nickname", userInfoBean.getNickname());
        map.put("email", userInfoBean.getEmail());
        map.put("face", userInfoBean.getFace());
        map.put("selfConf", userInfoBean.getSelf_conf());
        map.put("confName", userInfoBean.getConf_name());
        map.put("normal_password", userInfoBean.getNormal_password());
        map.put("audio_auto_link", userInfoBean.getAudio_auto_link());
        map.put("auto_silence", userInfoBean.getAuto_silence());
        map.put("auto_camera_on", userInfoBean.getAuto_camera_on());
        map.put("show_conf_duration", userInfoBean.getShow_conf_duration());
        map.put("beauty_camera", userInfoBean.getBeauty_camera());
        map.put("company_name", userInfoBean.getCompany_name());
        map.put("premium", userInfoBean.getPremium());
        map.put("role", userInfoBean.getRole());
        SpUtils.saveUserInfo(mContext,map);
        // is_owner is stored on its own as an Integer, apart from the string map above.
        SpUtils.saveUserInfo(mContext,"is_owner",Integer.valueOf(userInfoBean.getIs_owner()));
        // Example: is_owner 1 with an empty company name shows a toast and opens
        // CollectUserInfoActivity; is_owner 0, or any non-empty name, only logs. Because onStart
        // fetches user info each time, the prompt returns until a company name is saved.
        if (TextUtils.isEmpty(userInfoBean.getCompany_name())&&(userInfoBean.getIs_owner() == 1)) {
            ToastUtils.showShort(mContext,getString(R.string.company_need_get));
            Intent intent = new Intent(mContext, CollectUserInfoActivity.class);
            startActivity(intent);
        }else{
            LogUtils.i("already existed user info or not owner");
        }
    }

    @Override
    public void onGetServerListSuccess(ServerListBean list) {
        // Every entry is logged and saved. The agent is then set from what
        // SpUtils.getConfServerPort reads back, not directly from this list, so an empty list
        // still uses the stored value.
        for (ServerBean serverBean : list.getList()) {
            LogUtils.e(serverBean.getServerUrl() + "---" +serverBean.getPort());
            SpUtils.saverConfServerPort(mContext,serverBean.getServerUrl(),serverBean.getPort());
        }
        ServerBean serverBean = SpUtils.getConfServerPort(mContext);
        // The port is held as a string and parsed here, so a non-numeric port throws
        // NumberFormatException.
        KhbAgentManager.getInstance().setServer(serverBean.getServerUrl(),Integer.parseInt(serverBean.getPort()));
        // Login runs only when the agent is not already logged in, so a repeated server-list
        // response does not log in a second time.
        if(!KhbAgentManager.getInstance().isLoginServer())
            KhbAgentManager.getInstance().login();
    }

    @Override
    public void onError(String error) {
        // The error string is shown as a toast, and no request is retried.
        ToastUtils.showErrorStatus(mContext, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshMain refreshMain) {
        // Delivered on the main thread, which is also the thread that reads the flag in onStart.
        isRefreshView = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetSelfConfInfoSuccess(ConfBean confinfoBean) {
        // This writes the same normal_password key that getUserInfoSuccess writes, so whichever
        // response is handled last sets the stored value.
        SpUtils.saveUserInfo(mContext,"normal_password",confinfoBean.getNormal_password());
    }

    @Override
    public void onGetSeedingServerListSuccess(ServerListBean serverbean) {
        // Exactly the first two entries are used as the two seeding servers. A list shorter than
        // two is ignored.
        List<ServerBean> serverList = serverbean.getList();
        if (serverList.size() < 2) {
            LogUtils.e("seeding server list has fewer than two entries");
            return;
        }
        // The ports are passed on as the bean returns them, unparsed, unlike the int conversion in
        // onGetServerListSuccess.
        KhbAgentManager.getInstance().setSeedingServer(

                serverList.get(0).getServerUrl(),serverList.get(0).getPort(),

                serverList.get(1).getServerUrl(),serverList.get(1).getPort());

    }
}
