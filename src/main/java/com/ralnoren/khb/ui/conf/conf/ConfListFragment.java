/*
 * The home conference screen: a RecyclerView of the user's conferences under a header of actions,
 * with an image banner handed to the adapter as its root view. Three presenters feed it: the
 * conference list, the user's own conference info and the banner pictures. onResume reloads all
 * three, and the view callbacks refill the shared lists and notify the adapter. Header and item
 * clicks start other activities or enter a conference through KhbAgentManager. A server-connection
 * notice is set in onStart from the agent's login state and later toggled by EventBus events.
 */
package com.ralnoren.khb.ui.conf.conf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.LocalImageHolderView;
import com.ralnoren.khb.adapter.confList.ConfListAdapter;
import com.ralnoren.khb.base.BaseEventBusBean;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.khb.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.khb.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.khb.ui.contact.user.ContactUserAllListActivity;
import com.ralnoren.khb.ui.login.JoinConfActivity;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.OneShareUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetConfPictureListView;
import com.ralnoren.khb.view.conf.GetConfListView;
import com.ralnoren.khb.view.conf.GetSelfConfInfoView;
import com.ralnoren.khb.widget.AlertView.AlertView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfListFragment extends BaseFragment implements GetConfListView, GetSelfConfInfoView, GetConfPictureListView {
    @BindView(R.id.tv_connect_server)
    TextView tvConnectServer;
    @BindView(R.id.list_conf)
    RecyclerView listConf;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Returned by bind in onCreateView and released in onDestroyView; after unbind the bound view
     * fields are null.
     */
    Unbinder unbinder;
    private ConfListAdapter confListAdapter;
    /**
     * Handed to the adapter when it is built and refilled in place with clear and addAll when a
     * list result arrives. Item clicks also read from it by position.
     */
    private List<ConfBean> confBeanList = new ArrayList<>();
    private ConvenientBanner convenientBanner;
    private ConfPresenter mGetConfListPresenter;
    private ConfPresenter mGetSelfConfInfoPresenter;
    private CommonPresenter mGetConfPictureListPresenter;
    /**
     * Stays null until onGetSelfConfInfoSuccess, so the header's edit and start actions check it
     * and otherwise show an error toast.
     */
    private ConfBean mConfBean;

    /**
     * Passed to the banner's setPages and refilled in place in onGetConfPictureListSuccess.
     */
    ArrayList<PictureList.PictureBean> pictureBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conf_conf, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is needed for onConnectServerChange to receive events and is paired with
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Separate presenter instances share this fragment as their view. Each load goes through
        // its own instance, and each reports to its matching callback.
        mGetConfListPresenter = new ConfPresenter(this);
        mGetSelfConfInfoPresenter = new ConfPresenter(this);
        mGetConfPictureListPresenter = new CommonPresenter(this);

        initView();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        //刷新控件
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // Pull-to-refresh repeats the same list query that onResume sends. The spinner is stopped
        // in onGetConfListSuccess or onError.
        refreshLayout.setOnRefreshListener(() -> mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1));
        //会议列表
        confListAdapter = new ConfListAdapter(confBeanList, getActivity());
        listConf.setLayoutManager(new LinearLayoutManager(getActivity()));
        listConf.setAdapter(confListAdapter);

        // isEnter and isDetail are checked independently, so if both are true the conference is
        // entered and the details screen also opens.
        confListAdapter.setOnItemClickListener((position, confBean, isEnter, isDetail) -> {
            if (isEnter) {
                KhbAgentManager.getInstance().enterConf(mContext,Long.parseLong(confBean.getCid()),confBean.getNormal_password());
            }
            if (isDetail) {
                Intent intent = new Intent(mContext, ConfListDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The key "ConfBean" is the one ConfListDetailsActivity reads back with
                // getParcelableExtra.
                bundle.putParcelable("ConfBean", confBeanList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //列表头部点击事件
        confListAdapter.setOnHeaderItemClickListener(new ConfListAdapter.OnHeaderItemClickListener() {
            @Override
            public void onSendJoin() {
                popupSendJoin();
            }

            @Override
            public void onEditConf() {
                if (mConfBean != null) {
                    Intent intent = new Intent(mContext, EditPrivateConfInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("confBean", mConfBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.get_self_info_error));
                }
            }

            @Override
            public void onStartConf() {
                if (mConfBean != null) {
                    // The conference id comes from the stored user info's self_conf, which must
                    // parse as a long, while the password comes from the fetched mConfBean.
                    KhbAgentManager.getInstance().enterConf(mContext,Long.parseLong(SpUtils.getUserInfo(mContext).getSelf_conf()), mConfBean.getNormal_password());

                } else {
                    ToastUtils.showShort(mContext, getString(R.string.get_self_info_error));
                }
            }


            @Override
            public void onListClick(int position) {
                // The four positions open, in order: join, create meeting, create live session and
                // the contact list. Any other position does nothing.
                switch (position) {
                    //加入会议
                    case 0:
                        Intent intent1 = new Intent(mContext, JoinConfActivity.class);
                        intent1.putExtra("flag", "confList");
                        mContext.startActivity(intent1);
                        break;
                    //创建会议
                    case 1:
                        Intent intent = new Intent(mContext, EditNormalConfActivity.class);
                        intent.putExtra("flag", "create");
                        mContext.startActivity(intent);
                        break;
                    //创建直播
                    case 2:
                        Intent intent3 = new Intent(mContext, NewLiveActivity.class);
                        intent3.putExtra("flag", "create");
                        mContext.startActivity(intent3);
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, ContactUserAllListActivity.class));
                        break;
                }
            }

            @Override
            public void onSupportConf() {
                mContext.startActivity(new Intent(mContext, SupportCenterActivity.class));
            }

            @Override
            public void onControllerStart() {
                //控制台演示会议
                KhbAgentManager.getInstance().enterConf(mContext,97135354231L,"1234");
            }


        });

        //banner
        convenientBanner = new ConvenientBanner(mContext);
        // The banner is full width, and its height is read from the dp_150 dimension resource and
        // cast to int pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_150));
        convenientBanner.setLayoutParams(params);
        //set pages
        convenientBanner.setPages(LocalImageHolderView::new, pictureBeanList)
                //set indicator resource
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //set indicator align right
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // The banner is handed to the adapter as its root view instead of being placed in the
        // fragment layout. That is why banner updates also notify the adapter.
        confListAdapter.addRootView(convenientBanner);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This sets the initial state from the agent's current login status. Later changes come
        // through onConnectServerChange.
        if (!KhbAgentManager.getInstance().isLoginServer()) {
            tvConnectServer.setVisibility(View.VISIBLE);
        } else {
            tvConnectServer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, the user's own conference info and the banner pictures,
        // and restarts banner paging every 5000 ms. Paging is stopped again in onPause.
        mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1);
        mGetSelfConfInfoPresenter.getSelfConfInfo(SpUtils.getToken(mContext));
        //获取Banner图片
        mGetConfPictureListPresenter.getConfPictureList(SpUtils.getToken(mContext));
        //开始翻页
        convenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    private void popupSendJoin() {
        new AlertView
                .Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(
                        getString(R.string.send_short_msg),
                        getString(R.string.send_email),
                        getString(R.string.share_we_chat),
                        getString(R.string.copy_to_copy))
                .setOnItemClickListener((o, position) -> {
                    // A fresh ConfBean is built from stored user info on each click, so this sheet
                    // always shares the user's own conference, with only cid, name and password
                    // filled in.
                    UserInfoBean selfConfInfo = SpUtils.getUserInfo(mContext);
                    ConfBean confBean = new ConfBean();
                    confBean.setCid(selfConfInfo.getSelf_conf());
                    confBean.setName(selfConfInfo.getConf_name());
                    confBean.setNormal_password(selfConfInfo.getNormal_password());
                    switch (position) {
                        //短信
                        case 0:
                            OneShareUtils.shareBySMS(mContext, confBean);
                            break;
                        //邮件
                        case 1:
                            OneShareUtils.shareByEmail(mContext, confBean);
                            break;
                        //微信
                        case 2:
                            OneShareUtils.shareByWeChat(mContext, confBean);
                            break;
                        //复制
                        case 3:
                            OneShareUtils.shareByPainter(mContext, confBean);
                            ToastUtils.showShort(mContext, getString(R.string.copy_success));
                            break;
                    }
                }).build().setCancelable(true).show();
    }

    //开启或关闭提示框
    public void setTvConnectServerVisible(int visible) {
        // After unbind has run in onDestroyView the field is null, so the check keeps a late call
        // from failing.
        if (tvConnectServer != null)
            tvConnectServer.setVisibility(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 会议列表
     */
    @Override
    public void onGetConfListSuccess(List<ConfBean> list) {
        // The spinner is only active after a pull-to-refresh. Loads started from onResume leave it
        // off, and the null check covers a result that arrives after the view is unbound.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The whole list is replaced with the new result, so entries missing from it disappear.
        confBeanList.clear();
        confBeanList.addAll(list);
        confListAdapter.notifyDataSetChanged();
    }

    /**
     * 获取个人会议信息
     */
    @Override
    public void onGetSelfConfInfoSuccess(ConfBean confBean) {
        // The conference password is stored through SpUtils before the bean is cached for the
        // header actions.
        SpUtils.savePrivateConfPassword(mContext, confBean.getNormal_password());
        this.mConfBean = confBean;

    }


    @Override
    public void onError(String msg) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, msg);
    }

    /**
     * 服务器连接状态修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectServerChange(BaseEventBusBean baseEventBusBean) {
        LogUtils.e("Eventbus msg :  BaseEventBusBean" + "：" + baseEventBusBean.getCode() + "--" + baseEventBusBean.getMsg());
        // Code 0 shows the connection notice, code 1 hides it, and any other code leaves it
        // unchanged.
        switch (baseEventBusBean.getCode()) {
            case 0:
                setTvConnectServerVisible(View.VISIBLE);
                break;
            case 1:
                setTvConnectServerVisible(View.GONE);
                break;
        }
    }

    /**
     * 获取Banner图列表
     */
    @Override
    public void onGetConfPictureListSuccess(PictureList list) {
        // The banner pages come from pictureBeanList, and the banner itself sits inside the
        // adapter, so both are notified after the list is refilled.
        pictureBeanList.clear();
        pictureBeanList.addAll(list.getArr());
        confListAdapter.notifyDataSetChanged();
        convenientBanner.notifyDataSetChanged();
    }
}
