/*
 * Provides a shared search screen whose setup depends on the launching intent's "flag" extra.
 * onCreate inflates the layout, binds the list and search bar, and builds one presenter per remote
 * operation. It then calls one of four abstract init methods chosen by the flag. Each presenter
 * reports through its own callback object, which copies fetched data into the paired base list and
 * refreshes an adapter that subclasses must supply. Join and quit successes open the main screen,
 * and every failure shows the error message as a toast.
 */
package com.ralnoren.khb.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.search.ContactGroupListAdapter;
import com.ralnoren.khb.adapter.search.ContactUserRecycleAdapter;
import com.ralnoren.khb.adapter.search.GroupAndUserListAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.SearchBean;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.presenter.ConfGroupPresenter;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.confgroup.GetConfGroupListView;
import com.ralnoren.khb.view.confgroup.JoinConfgroupView;
import com.ralnoren.khb.view.confgroup.QuitConfgroupView;
import com.ralnoren.khb.view.contact.GetDepartmentAllUserView;
import com.ralnoren.khb.view.contact.GetGroupAndUserListView;
import com.ralnoren.khb.widget.Common.SearchView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchBarActivity extends BaseActivity {

    protected ConfGroupPresenter mGetConfGroupListPersenter;

    /**
     * None of these adapters is assigned in this class, so the subclass init method that starts a
     * fetch must set the matching adapter before that fetch's callback refreshes it.
     */
    protected ContactGroupListAdapter contactGroupListAdapter;
    protected ContactUserRecycleAdapter mConfGroupListAdapter;
    protected GroupAndUserListAdapter mGroupAndUserListAdapter;
    protected ConfGroupPresenter mJoinConfgroupPresenter;
    protected ContactPresenter mGetGroupAndUserListPersenter;
    protected ConfGroupPresenter mQuitConfgroupPresenter;
    protected ContactUserRecycleAdapter mAllUserrecycleAdapter;
    protected ContactPresenter mGetDepartmentAllUserPersenter;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;//搜索内容列表

    @BindView(R.id.search_bar)
    SearchView searchBar;


    /**
     * Each data set is kept as a Base list, filled from server results, and a Current list; the
     * callbacks here only fill Base and empty Current, and the changeManager pair is never touched
     * in this class.
     */
    protected List<GroupBean> groupListCurrent = new ArrayList<>();
    protected List<GroupBean> groupListBase = new ArrayList<>();
    protected List<SearchBean> searchListCurrent = new ArrayList<>();
    protected List<SearchBean> searchListBase = new ArrayList<>();

    protected List<UserBean> changeManagerCurrent = new ArrayList<>();
    protected List<UserBean> changeManagerBase = new ArrayList<>();
    protected List<UserBean> allUserCurrent = new ArrayList<>();
    protected List<UserBean> allUserBase = new ArrayList<>();

    private GetConfGroupListView getConfGroupListView = new GetConfGroupListView() {
        @Override
        public void onGetConfGroupListSuccess(ConfGroupListBean bean) {
            // Clearing before addAll makes a repeated fetch replace the previous groups instead of
            // appending to them.
            groupListBase.clear();
            groupListBase.addAll(bean.getList());
            groupListCurrent.clear();
            contactGroupListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showErrorStatus(mContext, msg);
        }
    };


    private JoinConfgroupView mJoinConfgroupView = new JoinConfgroupView() {
        @Override
        public void onJoinConfGroupSuccess(String msg) {
            ToastUtils.showShort(mContext, getString(R.string.add_group_success));
            // The main screen is started without finishing this activity, so this screen stays on
            // the back stack beneath it.
            startActivity(new Intent(mContext, MainActivity.class));
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showErrorStatus(mContext, msg);
        }
    };
    private GetGroupAndUserListView mGetGroupAndUserListView = new GetGroupAndUserListView() {
        @Override
        public void onSuccess(List<SearchBean> searchBeanList) {
            // As with the group list, a new result replaces the old one, and the current list is
            // emptied before the adapter redraws.
            searchListBase.clear();
            searchListBase.addAll(searchBeanList);
            searchListCurrent.clear();
            mGroupAndUserListAdapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String errMsg) {
            ToastUtils.showErrorStatus(mContext, errMsg);
        }
    };
    private QuitConfgroupView mQuitConfgroupView = new QuitConfgroupView() {
        @Override
        public void onQuitConfgroupSuccess(String success) {
            // Unlike a join, a successful quit opens the main screen without a toast.
            startActivity(new Intent(mContext, MainActivity.class));
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showErrorStatus(mContext, msg);
        }
    };
    private GetDepartmentAllUserView mGetDepartmentAllUserView = new GetDepartmentAllUserView() {
        @Override
        public void onGetDepartmentAllUserSuccess(List<UserBean> userBeanList) {
            LogUtils.e(userBeanList.size() + "---");
            allUserBase.clear();
            allUserBase.addAll(userBeanList);
            mAllUserrecycleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String errMsg) {
            ToastUtils.showErrorStatus(mContext, errMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bar);
        ButterKnife.bind(this);
        // Each presenter is built around exactly one callback, which is why the same presenter
        // class is created several times; subclasses must call the instance whose callback handles
        // the data they want.
        mGetConfGroupListPersenter = new ConfGroupPresenter(getConfGroupListView);
        mJoinConfgroupPresenter = new ConfGroupPresenter(mJoinConfgroupView);
        mGetGroupAndUserListPersenter = new ContactPresenter(mGetGroupAndUserListView);
        mQuitConfgroupPresenter = new ConfGroupPresenter(mQuitConfgroupView);
        mGetDepartmentAllUserPersenter = new ContactPresenter(mGetDepartmentAllUserView);

        // The intent must carry a "flag" string extra, because switching on a null String throws
        // NullPointerException; a value matching no case runs no init method and leaves the screen
        // unpopulated.
        switch (getIntent().getStringExtra("flag")) {
            case "joinGroup":
                initJoinGroup();
                break;
            case "contact":
                initContact();
                break;
            case "changeManager":
                initChangeManager();
                break;
            case "AllUser":
                initAllUser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters are released after super.onDestroy(), so any later use of these fields
        // sees null.
        mGetConfGroupListPersenter = null;
        mJoinConfgroupPresenter = null;
        mGetGroupAndUserListPersenter = null;
        mQuitConfgroupPresenter = null;
        mGetDepartmentAllUserPersenter = null;
    }

    /**
     * Each init method is called once from onCreate after view binding and presenter creation, so
     * implementations can use rvSearchList, searchBar and every presenter.
     */
    protected abstract void initJoinGroup();

    protected abstract void initContact();

    protected abstract void initChangeManager();

    protected abstract void initAllUser();


}
