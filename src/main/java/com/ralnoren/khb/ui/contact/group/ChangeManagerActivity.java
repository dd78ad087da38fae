/*
 * Lets the user pick a member of a conference group from the list in a ConfGroupListUserBean
 * passed in the intent. A tap calls ConfGroupPresenter.quitConfgroup with the token, the group id
 * and the chosen member's uid. The presenter reports back through onQuitConfgroupSuccess, which
 * opens MainActivity, or through onError, which shows the message. The presenter is created in
 * onCreate before initView, so the item listener always finds it set.
 */
package com.ralnoren.khb.ui.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.adapter.contact.group.ChangeManagerListAdapter;
import com.ralnoren.khb.adapter.search.ContactUserRecycleAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.presenter.ConfGroupPresenter;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.confgroup.QuitConfgroupView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ChangeManagerActivity extends BaseActivity implements QuitConfgroupView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    private ContactUserRecycleAdapter mListAdapter;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private ConfGroupListUserBean mConfGroupListUserBean;
    private ChangeManagerListAdapter mChangeManagerListAdapter;
    private  long mCurrentGid;
    private ConfGroupPresenter mQuitConfgroupPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_manager);
        ButterKnife.bind(this);
        mQuitConfgroupPresenter=new ConfGroupPresenter(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.assgin_new_group_manager))
                .setLeftText(getString(R.string.cancel_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Precondition: the intent must carry a "confGroupListUserBean" extra, because its list is
        // read on the next lines. A missing "gid" becomes 0 and is sent as is.
        mConfGroupListUserBean = (ConfGroupListUserBean) getIntent().getSerializableExtra("confGroupListUserBean");
        mCurrentGid=  getIntent().getLongExtra("gid",0);
        mChangeManagerListAdapter = new ChangeManagerListAdapter(mContext, mConfGroupListUserBean.getList());
        mChangeManagerListAdapter.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onClick(int position, Object bean) {
                // Only UserBean items trigger the request. Anything else shows the data-error
                // toast.
                if (bean instanceof UserBean) {
                    mQuitConfgroupPresenter.quitConfgroup(SpUtils.getToken(mContext), mCurrentGid, ((UserBean) bean).getUid());
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.date_error));
                }

            }
        });
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mChangeManagerListAdapter);
    }


    @Override
    public void onQuitConfgroupSuccess(String msg) {

        // Starts MainActivity without finishing this screen here. The success message is not
        // shown.
        startActivity(new Intent(mContext,MainActivity.class));

    }

    @Override
    public void onError(String msg) {
        // A failure leaves the list in place, so another member can be picked.
        ToastUtils.showErrorStatus(mContext,msg);
    }
}
