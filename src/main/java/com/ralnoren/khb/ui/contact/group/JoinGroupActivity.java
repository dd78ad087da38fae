/*
 * Lets the user join a talk group. On creation it asks a ConfGroupPresenter for the group list
 * (arguments 0, 100 and false) and shows the result in a list. Tapping a row sends a join request
 * for that row's gid. The fetched groups are also copied into the app-wide
 * CommonData.confGroupBeen list, and a successful join shows a toast and finishes the activity.
 */
package com.ralnoren.khb.ui.contact.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.search.ContactGroupListAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.presenter.ConfGroupPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.confgroup.GetConfGroupListView;
import com.ralnoren.khb.view.confgroup.JoinConfgroupView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.util.ArrayList;

public class JoinGroupActivity extends BaseActivity implements GetConfGroupListView, JoinConfgroupView {
    @BindView(R.id.rv_join_conf)
    RecyclerView rvJoinConf;
    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * Two presenters report to this activity, one for loading the list and one for joining.
     */
    private ConfGroupPresenter mGetConfGroupListPersenter, mJoinConfgroupPresenter;
    private ContactGroupListAdapter contactGroupListAdapter;
    private ArrayList<GroupBean> groupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_join_group);
        ButterKnife.bind(this);
        mGetConfGroupListPersenter = new ConfGroupPresenter(this);
        mJoinConfgroupPresenter = new ConfGroupPresenter(this);
        initView();

    }

    private void initView() {
        headerView.setHeader(getString(R.string.join_talk_group))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        rvJoinConf.setLayoutManager(new LinearLayoutManager(mContext));
        contactGroupListAdapter = new ContactGroupListAdapter(mContext, groupList);
        contactGroupListAdapter.setOnItemClickListener(new ContactGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, GroupBean groupBean) {
                // Joining sends only the gid; the result arrives in onJoinConfGroupSuccess or
                // onError.
                mJoinConfgroupPresenter.joinConfgroup(SpUtils.getToken(mContext), groupBean.getGid());
            }
        });
        rvJoinConf.setAdapter(contactGroupListAdapter);
        // The list loads once per creation of the activity, not on resume.
        mGetConfGroupListPersenter.getConfGroupList(SpUtils.getToken(mContext), 0, 100, false);
    }

    @Override
    public void onJoinConfGroupSuccess(String data) {
        ToastUtils.showShort(mContext, getString(R.string.add_conf_success));
        // Closes with finish() directly, while the header's back button goes through AppManager.
        finish();
    }

    @Override
    public void onGetConfGroupListSuccess(ConfGroupListBean confGroupListBean) {
        // The shared CommonData list is replaced with the same groups, so other code reading it
        // sees this fetch.
        CommonData.confGroupBeen.clear();
        CommonData.confGroupBeen.addAll(confGroupListBean.getList());

        groupList.clear();
        groupList.addAll(confGroupListBean.getList());
        LogUtils.e(groupList + "");
        // Only the first group is flagged: for three groups only index 0 gets setFirst(true), and
        // an empty reply flags nothing.
        if (groupList.size() > 0) {
            groupList.get(0).setFirst(true);
        }
        contactGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorInfo) {
        // Failures from both requests show the same toast and leave the list as it was.
        ToastUtils.showErrorStatus(mContext, errorInfo);
    }
}
