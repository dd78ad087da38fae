/*
 * Lists the user's talk groups in a swipe-to-refresh list and, on a tap, opens either the join
 * screen or that group's details screen. A ContactPresenter fetches the list on each resume and on
 * each pull-down. Both the success and the error callback stop the refresh spinner, and success
 * refills the list that the adapter reads. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.ralnoren.khb.ui.contact.group;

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
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.adapter.contact.GroupListAdapter;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.GetGroupConcernListView;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseFragment implements GetGroupConcernListView {

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    private View rootView;
    private GroupListAdapter mGroupListAdapter;
    private List<GroupBean> groupBeanList = new ArrayList<>();
    private ContactPresenter mGetGroupListPresenter;

    /**
     * getInstance creates the fragment on the first call and returns that same instance afterwards
     * while this static field still holds it.
     */
    public static GroupListFragment groupListFragment;

    public static GroupListFragment getInstance() {
        if (groupListFragment == null) {
            groupListFragment = new GroupListFragment();
        }
        return groupListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_contact_group, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mGetGroupListPresenter = new ContactPresenter(this);
        initView();
        return rootView;
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down sends the same request as onResume; whichever callback answers stops
                // the spinner.
                mGetGroupListPresenter.getGroupConcernList(SpUtils.getToken(mContext));
            }
        });
        mGroupListAdapter = new GroupListAdapter(mContext, groupBeanList);
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mGroupListAdapter);
        mGroupListAdapter.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onClick(int position, Object object) {
                // Position 0 opens JoinGroupActivity whatever object it carries; any other row
                // must carry a GroupBean to open its details.
                if (position == 0) {
                    startActivity(new Intent(mContext, JoinGroupActivity.class));
                } else {
                    if (object instanceof GroupBean) {
                        GroupBean groupBean = (GroupBean) object;

                        // The extra keys gid, cName and kind must match the names
                        // GroupDetailsActivity reads in onCreate.
                        Intent intent = new Intent(mContext, GroupDetailsActivity.class);
                        intent.putExtra("gid", groupBean.getGid());
                        intent.putExtra("cName", groupBean.getName());
                        intent.putExtra("kind", groupBean.getKind());
                        startActivity(intent);
                    } else {
                        // A row whose object is not a GroupBean shows a data-error toast instead
                        // of navigating.
                        ToastUtils.showShort(mContext, getString(R.string.date_error));
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on resume brings in groups joined, renamed or left on the screens this
        // fragment opens.
        mGetGroupListPresenter.getGroupConcernList(SpUtils.getToken(mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetGroupConcernListSuccess(List<GroupBean> groupBeans) {
        // refreshLayout is null after unbind, so a reply arriving after onDestroyView skips the
        // spinner step.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Cleared and refilled in place because the adapter holds a reference to this list.
        groupBeanList.clear();
        groupBeanList.addAll(groupBeans);
        mGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorInfo) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, errorInfo);
    }
}
