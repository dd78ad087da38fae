/*
 * Shows one talk group's members and settings. It reads the group id, name and kind from the
 * launching intent, asks a presenter for the member list on every resume, and fills a six-column
 * grid from a list that the adapter shares. The member reply decides whether the signed-in user is
 * a manager. That unlocks renaming the group through the header and switches the action sheet
 * between change-manager/delete and quit. Four presenters, all built with this activity as their
 * view, report back through the success callbacks and the single onError, and a successful delete
 * or quit closes the screen.
 */
package com.ralnoren.khb.ui.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.contact.group.ConfGroupDetailsSettingAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.presenter.ConfGroupPresenter;
import com.ralnoren.khb.ui.contact.common.ChooseContactActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.confgroup.DeleteConfGroupView;
import com.ralnoren.khb.view.confgroup.EditConfgroupView;
import com.ralnoren.khb.view.confgroup.GetConfGroupUserListView;
import com.ralnoren.khb.view.confgroup.QuitConfgroupView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.AlertView.OnItemClickListener;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalButton;
import com.ralnoren.khb.widget.Item.NormalItemView;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsActivity extends BaseActivity implements GetConfGroupUserListView, DeleteConfGroupView, QuitConfgroupView, EditConfgroupView {
    @BindView(R.id.list_user)
    RecyclerView confGroupDeltailList;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.ni_delete_conf)
    NormalItemView niDeleteConf;
    @BindView(R.id.nb_video)
    NormalButton nbVideo;
    @BindView(R.id.nb_voice)
    NormalButton nbVoice;
    /**
     * Handed by reference to the adapter in initView, so it must be changed in place (clear,
     * addAll, remove) and followed by notifyDataSetChanged; assigning a new list would leave the
     * grid showing the old one.
     */
    private List<UserBean> userBeanList = new ArrayList<>();
    private ConfGroupDetailsSettingAdapter confGroupDetailsSettingAdapter;
    /**
     * Four separate presenters, each bound to this activity; each reply lands in its matching
     * success callback below, while all failures share onError.
     */
    private ConfGroupPresenter mGetConfGroupUserListPersenter, deleteConfgroupPresenter, mQuitConfgroupPresenter, editConfgroupPresenter;
    private ConfGroupListUserBean mConfGroupListUserBean;
    private long mCurrentGid;
    private String mCurrentGidName;
    private int mCurrentKind;
    /**
     * Only ever set to true, by onGetConfGroupUserListSuccess when the current user's entry has
     * role "manager"; popupSet reads it to pick which action sheet to build.
     */
    private boolean mIsManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_group_details_setting);
        ButterKnife.bind(this);
        mGetConfGroupUserListPersenter = new ConfGroupPresenter(this);
        deleteConfgroupPresenter = new ConfGroupPresenter(this);
        mQuitConfgroupPresenter = new ConfGroupPresenter(this);
        editConfgroupPresenter = new ConfGroupPresenter(this);
        // gid falls back to 0 and kind to -1 when the intent lacks them; both are forwarded
        // unchanged to ChooseContactActivity.
        mCurrentGid = getIntent().getLongExtra("gid", 0);
        mCurrentGidName = getIntent().getStringExtra("cName");
        mCurrentKind = getIntent().getIntExtra("kind", -1);
        // Runs after the extras are read because initView uses mCurrentGidName as the name field's
        // hint.
        initHeaderView();
        initView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.talk_group))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // An empty name is not sent; clearing focus hides the right button via
                        // the focus listener.
                        String confName = etGroupName.getText().toString();
                        if (confName.equals("")) {
                            etGroupName.clearFocus();
                            return;
                        }
                        // Sends the typed name; on success onEditConfgroupSuccess clears focus,
                        // and the focus listener then hides the right button.
                        editConfgroupPresenter.editConfgroup(SpUtils.getToken(mContext), mCurrentGid, confName);
                    }
                });
    }

    private void initView() {
        // Six member cells per row.
        confGroupDeltailList.setLayoutManager(new GridLayoutManager(mContext, 6));
        confGroupDetailsSettingAdapter = new ConfGroupDetailsSettingAdapter(mContext, userBeanList);
        confGroupDeltailList.setAdapter(confGroupDetailsSettingAdapter);
        // Add and delete both open ChooseContactActivity and differ only in the "flag" extra; the
        // grid picks up changes made there because onResume refetches the members.
        confGroupDetailsSettingAdapter.setOnItemClickListener(new ConfGroupDetailsSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd() {
                Intent intent = new Intent(mContext, ChooseContactActivity.class);
                intent.putExtra("flag", "add");
                intent.putExtra("kind", mCurrentKind);
                intent.putExtra("gid", mCurrentGid);
                startActivity(intent);
            }

            @Override
            public void onItemDelect() {
                Intent intent = new Intent(mContext, ChooseContactActivity.class);
                intent.putExtra("flag", "delete");
                intent.putExtra("kind", mCurrentKind);
                intent.putExtra("gid", mCurrentGid);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position, UserBean contactsUserBean) {

            }

            @Override
            public void onClickDelete(int position, UserBean contactsUserBean) {
                // Removes the member from the local list only, with no presenter call, so the next
                // onResume reload replaces it with whatever the server returns.
                userBeanList.remove(position);
                confGroupDetailsSettingAdapter.notifyDataSetChanged();
            }
        });

        // The header's right button doubles as the rename submit: it gets the change text while
        // the field has focus and is hidden once focus leaves.
        etGroupName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                headerView.setRightText(getString(R.string.change_));
            } else {
                headerView.setRightBtnVisible(false);
            }
        });

        // The current name is shown as a hint, so the field text starts empty and an unedited
        // submit is not sent.
        etGroupName.setHint(mCurrentGidName);
        // Editing starts locked; only a manager match in onGetConfGroupUserListSuccess makes the
        // field focusable again.
        etGroupName.setFocusable(false);//不可编辑
        etGroupName.setFocusableInTouchMode(false);//不可编辑

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the return from ChooseContactActivity or
        // ChangeManagerActivity, so member changes made there appear here.
        mGetConfGroupUserListPersenter.getConfGroupUserList(SpUtils.getToken(mContext), mCurrentGid);
    }


    @OnClick({R.id.ni_delete_conf, R.id.nb_video, R.id.nb_voice})
    public void onViewClicked(View view) {
        // Both call buttons enter the same conference, the user's own conference number parsed
        // from its stored string, with the stored normal password, so video and voice take the
        // same path here.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);

        switch (view.getId()) {
            case R.id.ni_delete_conf:
                popupSet();
                break;
            case R.id.nb_video:
                KhbAgentManager.getInstance()
                        .enterConf(mContext, Long.parseLong(userInfoBean.getSelf_conf()),
                                userInfoBean.getNormal_password());
                break;
            case R.id.nb_voice:
                KhbAgentManager.getInstance()
                        .enterConf(mContext, Long.parseLong(userInfoBean.getSelf_conf()),
                                userInfoBean.getNormal_password());
                break;
        }
    }

    /**
     * Builds a bottom action sheet whose item positions depend on mIsManager. For a manager,
     * position 0 is change manager and 1 is delete-and-logout; for anyone else, position 0 is
     * quit. Any other position falls to default and does nothing.
     */
    private void popupSet() {
        AlertView.Builder builder = new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_));

        if (mIsManager) {
            builder.setDestructive(getString(R.string.change_manager), getString(R.string.delete_and_logout));
            OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(mContext, ChangeManagerActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole member reply travels as a Serializable extra, so
                            // ChangeManagerActivity receives the loaded member data together with
                            // the gid.
                            bundle.putSerializable("confGroupListUserBean", mConfGroupListUserBean);
                            intent.putExtras(bundle);
                            intent.putExtra("gid", mCurrentGid);
                            startActivity(intent);
                            break;
                        case 1:
                            // Deletion needs a second confirmation; only the positive button calls
                            // the presenter, and success finishes the activity in
                            // onDeleteConfGroupSuccess.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            dialogBuilder.setMessage(R.string.long_text_3)
                                    .setPositiveButton(getString(R.string.continue_delete), (dialog, id) -> deleteConfgroupPresenter.deleteConfgroup(SpUtils.getToken(mContext), mCurrentGid))
                                    .setNegativeButton(getString(R.string.cancel_), null);
                            dialogBuilder.create().show();
                            break;
                        default:
                            break;

                    }
                }
            };
            builder.setOnItemClickListener(onItemClickListener);
        } else {
            builder.setDestructive(getString(R.string.logout_talk_group));
            OnItemClickListener onItemClickListener = (o, position) -> {
                switch (position) {
                    case 0:
                        // Unlike delete, quitting is sent straight away without a confirmation
                        // dialog.
                        mQuitConfgroupPresenter.quitConfgroup(SpUtils.getToken(mContext), mCurrentGid, "");
                        break;
                    default:
                        break;
                }
            };
            builder.setOnItemClickListener(onItemClickListener);
        }
        AlertView alertView = builder.build();
        // With cancelable set, tapping outside dismisses the sheet without any action.
        alertView.setCancelable(true).show();
    }

    @Override
    public void onEditConfgroupSuccess(String data) {
        etGroupName.clearFocus();
    }

    @Override
    public void onQuitConfgroupSuccess(String data) {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onDeleteConfGroupSuccess(String data) {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetConfGroupUserListSuccess(ConfGroupListUserBean confGroupListUserBean) {
        // Kept so the manager sheet can forward it to ChangeManagerActivity.
        mConfGroupListUserBean = confGroupListUserBean;
        userBeanList.clear();
        List<UserBean> userBeanLists = mConfGroupListUserBean.getList();
        // Every member's nickname is overwritten with the username before display, e.g. a member
        // with username "ann" shows "ann" whatever nickname the reply carried.
        for (UserBean userBean : userBeanLists) {
            userBean.setNickname(userBean.getUsername());
        }
        userBeanList.addAll(userBeanLists);
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
        // Scans every member for one whose uid equals the stored user's uid and whose role is
        // exactly "manager"; a match unlocks the name field for editing.
        for (int i = 0; i < userBeanList.size(); i++) {
            if (userBeanList.get(i).getUid().equals(userInfoBean.getUid()) && userBeanList.get(i).getRole().equals("manager")) {
                mIsManager = true;
                etGroupName.setFocusable(true);//可编辑
                etGroupName.setFocusableInTouchMode(true);//可编辑
            }
        }
        // The adapter is told the role before it redraws from the refilled list.
        confGroupDetailsSettingAdapter.setIsManager(mIsManager);
        confGroupDetailsSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorInfo) {
        // Shared by all four presenters, so any failure shows a toast and a log line but leaves
        // the screen and its data as they were.
        ToastUtils.showErrorStatus(mContext, errorInfo);
        LogUtils.e(errorInfo);
    }

}
