/*
 * Lists company members fetched through ContactPresenter, reloading on every resume and on
 * pull-to-refresh. Results arrive in onGetContactAllListSuccess, which replaces the contents of
 * the shared userBeans list and stops the refresh spinner. On failure, onError shows two entries
 * for adding a contact or a company member, plus a toast. Tapping a row opens one of those add
 * screens or the member details screen.
 */
package com.ralnoren.khb.ui.contact.user;

import android.content.Intent;
import android.os.Build;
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
import com.ralnoren.khb.adapter.contact.UserListAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.ui.contact.amap.MapActivity;
import com.ralnoren.khb.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.khb.ui.contact.common.AddContactActivity;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.GetContactAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司成员列表
 */
public class CompanyUserListFragment extends BaseFragment implements GetContactAllListView {

    Unbinder unbinder;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private ContactPresenter mGetContactAllListPresenter;
    private UserListAdapter mUserListAdapter;
    /**
     * Cleared and refilled in place, never reassigned, so it stays the instance handed to
     * UserListAdapter.
     */
    private List<UserBean> userBeans = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // 设置下拉进度的主题颜色
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        refreshLayout.setOnRefreshListener(() ->
                mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024));

        // The refresh lambda registered above reads this field only when a pull happens, so
        // assigning the presenter after registering the listener works. It must exist before
        // onResume triggers the first load.
        mGetContactAllListPresenter = new ContactPresenter(this);

        mUserListAdapter = new UserListAdapter(mContext, userBeans);

        //获取头部View
        View headView = LayoutInflater.
                from(mContext).
                inflate(R.layout.header_department_user_list, null);

        //地图组织按钮添加点击事件
        headView.setOnClickListener(v -> {

            //判断手机版本，6.0后需要动态获取定位权限
            if (Build.VERSION.SDK_INT >= 23) {
                ((BaseActivity) (mContext)).initMapPermissions();
            } else {
                // Below API 23 no runtime permission is needed, so the map opens directly. On
                // newer versions the host handles the permission step, and it must be a
                // BaseActivity for the cast above to succeed.
                startActivity(new Intent(mContext, MapActivity.class));
            }

        });
        mUserListAdapter.addHeaderView(headView);

        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mUserListAdapter);
        mUserListAdapter.setOnItemClickListener((pos, data) -> {
            // The strings "-1" and "-2" open the add-contact and add-company-member screens and
            // return. Any other value falls through and is cast to UserBean, so the adapter must
            // pass a UserBean for real rows.
            if (data instanceof String) {
                String data1 = (String) data;
                switch (data1) {
                    case "-1":
                        startActivity(new Intent(mContext, AddContactActivity.class));
                        return;
                    case "-2":
                        startActivity(new Intent(mContext, AddCompanyUserActivity.class));
                        return;
                    default:
                        break;
                }
            }
            Intent intent = new Intent(mContext, ContactUserListDetailsActivity.class);
            UserBean userBean = (UserBean) data;
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", userBean);
            intent.putExtras(bundle);
            // The details screen receives the serialized UserBean under the key "userBean",
            // together with the flag "company".
            intent.putExtra("flag", "company");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same fetch as pull-to-refresh on each resume, so coming back from the add or
        // details screens shows current data.
        mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so later callbacks must null-check
        // refreshLayout, as both result handlers do.
        unbinder.unbind();
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> list) {
        // The view may already be unbound when the response arrives, which leaves refreshLayout
        // null.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
        userBeans.clear();
        userBeans.addAll(list);
        mUserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {

        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }

        // Replaces any previous members with two entries: uid "-1" labelled add contact and uid
        // "-2" labelled add member. This way the list still offers ways to add people after a
        // failed load. The labels come from mContext, which stays set after the fragment is
        // detached, as a failure can arrive after the user has left.
        userBeans.clear();

        UserBean userBean = new UserBean();
        userBean.setUid("-1");
        userBean.setNickname(mContext.getString(R.string.add_contract));
        UserBean userBean1 = new UserBean();
        userBean1.setUid("-2");
        userBean1.setNickname(mContext.getString(R.string.add_memeber));
        userBeans.add(userBean);
        userBeans.add(userBean1);
        mUserListAdapter.notifyDataSetChanged();

        ToastUtils.showErrorStatus(mContext, error);
    }
}
