/*
 * Fetches the device list through ContactPresenter, using the token from SpUtils, and shows it in
 * a pull-to-refresh RecyclerView. initView runs from onCreateView and builds the presenter, the
 * adapter and a header with three add-device shortcuts. After that, onResume and each pull-down
 * request the list again. The presenter answers through onGetH323DeviceListBean or onError, and
 * both stop the refresh spinner. Tapping a device opens H323DeviceDetailsActivity with that
 * device's ip and name.
 */
package com.ralnoren.khb.ui.contact.device;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralnoren.khb.adapter.base.CommonAdapter;
import com.ralnoren.khb.adapter.contact.DeviceListAdapter;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.common.ListBean;
import com.ralnoren.khb.bean.contact.H323DeviceBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddH323Activity;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddITActivity;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.GetH3232DeviceListView;

import java.util.ArrayList;
import java.util.List;

public class ContactDeviceListFragment extends BaseFragment implements GetH3232DeviceListView {


    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;

    private ContactPresenter mGetH323DeviceListPresenter;
    private DeviceListAdapter mDeviceListAdapter;
    /**
     * Backing data handed to the adapter when it is built. The field is never reassigned, only
     * cleared and refilled in place on each successful load, so the reference the adapter got
     * stays the one being updated.
     */
    private List<H323DeviceBean> h323DeviceBeanList = new ArrayList<H323DeviceBean>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_devide, container, false);
        // Binding must happen before initView, which dereferences refreshLayout and recycleList at
        // once. The Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);


        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from an add or details screen requests the list
        // again. This needs the presenter that initView already created in onCreateView.
        mGetH323DeviceListPresenter.getH3232DeviceList(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        //设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by the pull is stopped in onGetH323DeviceListBean or
                // onError, whichever callback the presenter makes.
                mGetH323DeviceListPresenter.getH3232DeviceList(SpUtils.getToken(mContext));

            }
        });
        // The presenter is assigned after the refresh listener is attached. That order works
        // because the listener only reads the field when a pull happens, and by then it is set.
        mGetH323DeviceListPresenter = new ContactPresenter(this);
        mDeviceListAdapter = new DeviceListAdapter(mContext, h323DeviceBeanList);
        mDeviceListAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion, Object bean) {
                // Any item that is not an H323DeviceBean only shows the data-error toast and opens
                // nothing.
                if (bean instanceof H323DeviceBean) {
                    Intent intent = new Intent(mContext, H323DeviceDetailsActivity.class);
                    H323DeviceBean h323DeviceBean = (H323DeviceBean) bean;
                    intent.putExtra("ip", h323DeviceBean.getIp());
                    intent.putExtra("name", h323DeviceBean.getDevice_name());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.date_error));
                }
            }
        });

        // The header is inflated with no parent. Its three rows launch add screens, each with a
        // different "number" extra: 4 for AddH323Activity, 0 and 1 for AddITActivity.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_device_list, null);
        view.findViewById(R.id.ll_add_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddH323Activity.class);
                intent.putExtra("number", 4);
                mContext.startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_add_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddITActivity.class);
                intent.putExtra("number", 0);
                mContext.startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_add_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddITActivity.class);
                intent.putExtra("number", 1);
                mContext.startActivity(intent);
            }
        });
        mDeviceListAdapter.addHeaderView(view);

        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mDeviceListAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the presenter callbacks check
        // refreshLayout before touching it.
        unbinder.unbind();
    }

    @Override
    public void onError(String msg) {
        // The callback can arrive after the view has been destroyed, and the null check keeps it
        // from using a released layout.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        ToastUtils.showErrorStatus(mContext, msg);
    }


    @Override
    public void onGetH323DeviceListBean(ListBean<H323DeviceBean> object) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        // The whole list is replaced with clear then addAll, so a response with an empty list
        // leaves no device rows.
        h323DeviceBeanList.clear();
        h323DeviceBeanList.addAll(object.getList());
        // Only index 0 gets setFirst(true). With an empty result this step is skipped, so get(0)
        // cannot throw.
        if (h323DeviceBeanList.size() > 0) {
            h323DeviceBeanList.get(0).setFirst(true);
        }
        LogUtils.e("----" + h323DeviceBeanList.size());
        mDeviceListAdapter.notifyDataSetChanged();

    }
}
