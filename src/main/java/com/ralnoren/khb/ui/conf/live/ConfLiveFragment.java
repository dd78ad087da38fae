/*
 * Shows live sessions fetched with the stored token in a pull-to-refresh list, and lets each row
 * open its details or join its conference. onCreateView binds the views, creates the LivePresenter
 * with this fragment as its callback and sets up the list. After that, onStart and every swipe ask
 * the presenter for the list, and the presenter answers through onGetLiveListSuccess or onError.
 * The liveBeans list is shared with the adapter, so results are written into it in place.
 */
package com.ralnoren.khb.ui.conf.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.confList.LiveListAdapter;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.live.LiveBean;
import com.ralnoren.khb.bean.live.LiveListBean;
import com.ralnoren.khb.presenter.LivePresenter;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.live.GetLiveListBeanView;

import java.util.ArrayList;
import java.util.List;

public class ConfLiveFragment extends BaseFragment implements GetLiveListBeanView {

    @BindView(R.id.list_conf)
    RecyclerView listConf;
    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The same list object is handed to the adapter in initView; it is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<LiveBean> liveBeans = new ArrayList<>();
    private LiveListAdapter mLiveListAdapter;
    private LivePresenter mGetLiveListPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.e("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("onCreateView");
        View inflate = inflater.inflate(R.layout.fragment_conf_live, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        mGetLiveListPresenter = new LivePresenter(this);
        initView();
        return inflate;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refetches each time the fragment starts, so returning from the details or edit screens
        // shows fresh data; the presenter already exists because onCreateView runs before onStart.
        mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
            }
        });
        listConf.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLiveListAdapter = new LiveListAdapter(mContext, liveBeans);
        mLiveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onClick(LiveBean liveBean, int position) {
                Intent intent = new Intent(mContext, LiveItemDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The key "item" must match the one LiveItemDetailsActivity reads with
                // getParcelableExtra.
                bundle.putParcelable("item", liveBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onStart(LiveBean liveBean, int position) {
                // Joins straight from the row; the cid must be a decimal number string or
                // Long.parseLong throws NumberFormatException.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(liveBean.getCid()), liveBean.getNormal_password());
            }
        });
        listConf.setAdapter(mLiveListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onError(String error) {
        // The null check covers a reply that arrives after onDestroyView, when unbind has cleared
        // the bound views; the spinner is stopped only if a swipe started it.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, error);
    }

    @Override
    public void onGetLiveListSuccess(LiveListBean liveListBean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Replaces rather than appends: a refresh returning 3 items after 5 leaves exactly 3 rows.
        liveBeans.clear();
        liveBeans.addAll(liveListBean.getList());
        mLiveListAdapter.notifyDataSetChanged();
    }
}
