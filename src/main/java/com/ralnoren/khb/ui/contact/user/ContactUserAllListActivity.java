/*
 * Shows all users of the department, fetched through ContactPresenter on each resume and written
 * into userBeanList for UserListAdapter. A tap on "-1" or "-2" opens the add-contact or
 * add-company-member screen, and a tap on a UserBean opens the member details screen. Unlike the
 * company fragment, errors only show a toast and leave the current list unchanged, and there is no
 * pull-to-refresh.
 */
package com.ralnoren.khb.ui.contact.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.CommonAdapter;
import com.ralnoren.khb.adapter.contact.UserListAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.khb.ui.contact.common.AddContactActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.GetDepartmentAllUserView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门成员列表
 */
public class ContactUserAllListActivity extends BaseActivity implements GetDepartmentAllUserView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private ContactPresenter mGetContactListPresenter;
    private UserListAdapter mContactUserRecycleAdapter;
    private List<UserBean> userBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_user_all_list);
        ButterKnife.bind(this);
        // Created before initView and onResume because onResume calls it, and this activity is the
        // view that receives its callbacks.
        mGetContactListPresenter = new ContactPresenter(this);
        initView();
    }

    private void initView() {

        headerView.setHeader(getString(R.string.department_book))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    // No right text is set on the header, and this click does nothing.
                    @Override
                    public void onRightClick() {

                    }
                });

        recycleList.setLayoutManager(new LinearLayoutManager(mContext));

        mContactUserRecycleAdapter = new UserListAdapter(mContext, userBeanList);
        mContactUserRecycleAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // Uses the same dispatch as the company list: "-1" and "-2" open the add screens
                // and return. Anything else must be a UserBean, or the cast below throws
                // ClassCastException.
                if (o instanceof String) {
                    String data1 = (String) o;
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
                UserBean userBean = (UserBean) o;
                Bundle bundle = new Bundle();
                bundle.putSerializable("userBean", userBean);
                intent.putExtras(bundle);
                // Passes the same "company" flag as the company list, so the details screen gets
                // identical extras from both lists.
                intent.putExtra("flag", "company");
                startActivity(intent);
            }
        });
        recycleList.setAdapter(mContactUserRecycleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from an add or details
        // screen.
        mGetContactListPresenter.getDepartmentAllUser(SpUtils.getToken(mContext));
    }

    @Override
    public void onGetDepartmentAllUserSuccess(List<UserBean> list) {
        // Cleared and refilled in place so the adapter's list instance stays the one holding the
        // data. An empty result shows an empty list.
        userBeanList.clear();
        userBeanList.addAll(list);
        mContactUserRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // The previous list stays visible, and only the toast reports the failure.
        ToastUtils.showErrorStatus(mContext, error);
    }
}
