/*
 * Lets the user pick contacts for one of three conference-group operations, chosen by the "flag"
 * extra: creating a group, adding members or removing them. onCreate reads the extras and builds
 * the presenters. initView then wires the header, the list adapter and the first network request.
 * The presenters report back through the view callbacks, which fill userListBase (every loaded
 * row) and userList (the rows shown). Row taps and tag removals keep chooseUserList, row statuses
 * and the tag editor in step, and typing after the tags filters userList; the header's right
 * button sends the chosen uids for the current operation.
 */
package com.ralnoren.khb.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.contact.group.ContactUserListFlagAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.presenter.ConfGroupPresenter;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.ui.MainActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.confgroup.AppendFromConfgroupView;
import com.ralnoren.khb.view.confgroup.CreateConfgroupView;
import com.ralnoren.khb.view.confgroup.GetConfGroupUserListView;
import com.ralnoren.khb.view.confgroup.RemoveFromConfgroupView;
import com.ralnoren.khb.view.contact.GetDepartmentAllUserView;
import com.ralnoren.khb.view.contact.GetPrivateAndDepartmentListView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.EditView.TagsEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the view for every presenter it creates, so each network result comes back to this
 * activity through one of the callbacks below.
 */
public class ChooseContactActivity extends BaseActivity implements
        GetConfGroupUserListView,
        GetDepartmentAllUserView,
        GetPrivateAndDepartmentListView,
        AppendFromConfgroupView,
        RemoveFromConfgroupView,
        CreateConfgroupView {


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rv_choose_contact)
    RecyclerView rvChooseContact;
    @BindView(R.id.tag_edit_view)
    TagsEditText tagEditView;
    /**
     * Set once in onCreate from the flag extra. initView and the callbacks switch on it, so it
     * must be non-null before initView runs.
     */
    private Type mCurrentType;
    /**
     * Read only for CREAT. True loads all department users and sends group kind "1"; false loads
     * the private-and-department list and sends "0". Defaults to true when the extra is missing.
     */
    private boolean isCompany;
    /**
     * Target group id for ADD and DELETE; 0 when the extra is absent, and never set for CREAT.
     */
    private long mCurrentGid;
    private String mGroupName;
    private ContactUserListFlagAdapter contactUserListFlagAdapter;
    /**
     * Rows currently shown. It is handed to the adapter at construction and refilled in place with
     * clear and addAll, from all of userListBase or from search hits.
     */
    private List<UserBean> userList = new ArrayList<>();
    /**
     * Every row loaded for this screen and the source for search. It holds the same UserBean
     * objects as userList, so a status set through either list shows in both.
     */
    private List<UserBean> userListBase = new ArrayList<>();
    /**
     * Chosen users in tag order: tag i in the editor corresponds to chooseUserList.get(i), and
     * onTagsChanged relies on this.
     */
    private List<UserBean> chooseUserList = new ArrayList<>();
    private ContactPresenter mGetPrivateAndDepartmentListPersenter;
    private ContactPresenter mGetDepartmentAllUserPersenter;
    private ConfGroupPresenter mGetConfGroupUserListPersenter;

    private ConfGroupListUserBean mConfGroupListUserBean;
    private ConfGroupPresenter createConfgroupPresenter;
    private ConfGroupPresenter removeFromConfgroupPresenter;
    private ConfGroupPresenter appendFromConfgroupPresenter;
    private StringBuffer strContactConllect = new StringBuffer();
    private List<String> strList = new ArrayList<>();
    /**
     * For ADD, selects which contact list loads after the members arrive: 0 loads the
     * private-and-department list and 1 loads all department users. Any other value, including the
     * default -1, loads nothing.
     */
    private int mCurrentkind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_new_group_choose_contact);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The flag extra must be present, because switching on a null String throws
        // NullPointerException. A value other than add, delete or create leaves mCurrentType null,
        // and the switch in initView then throws.
        switch (intent.getStringExtra("flag")) {
            case "add":
                mCurrentType = Type.ADD;
                mCurrentGid = getIntent().getLongExtra("gid", 0);
                mCurrentkind = getIntent().getIntExtra("kind", -1);
                break;
            case "delete":
                mCurrentType = Type.DELETE;
                mCurrentGid = getIntent().getLongExtra("gid", 0);
                mCurrentkind = getIntent().getIntExtra("kind", -1);
                break;
            case "create":
                mCurrentType = Type.CREAT;
                isCompany = getIntent().getBooleanExtra("isCompany", true);
                mGroupName = getIntent().getStringExtra("name");
                break;

        }
        // One presenter per request type, each reporting to this activity. All of them must exist
        // before initView, which starts the first request.
        mGetPrivateAndDepartmentListPersenter = new ContactPresenter(this);
        mGetDepartmentAllUserPersenter = new ContactPresenter(this);
        mGetConfGroupUserListPersenter = new ConfGroupPresenter(this);
        createConfgroupPresenter = new ConfGroupPresenter(this);
        removeFromConfgroupPresenter = new ConfGroupPresenter(this);
        appendFromConfgroupPresenter = new ConfGroupPresenter(this);

        // initView runs first because the text watcher set up in initTagsLayout uses
        // contactUserListFlagAdapter, which initView creates.
        initView();
        initTagsLayout();

    }

    /**
     * Rebuilds the tag editor from chooseUserList, one nickname per tag in list order. The right
     * button is enabled only while at least one user is chosen.
     */
    private void refreshTagsLayout() {
        strList = new ArrayList<>();
        for (UserBean userBean : chooseUserList) {
            strList.add(userBean.getNickname());
        }
        tagEditView.setTags(strList.toArray(new String[strList.size()]));
        if (chooseUserList.size() == 0) {
            headerView.setRightBtnEnable(false);
        } else {
            headerView.setRightBtnEnable(true);
        }
    }

    /**
     *  Sets up search filtering and tag removal on the tag editor
     */
    private void initTagsLayout() {
        tagEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                LogUtils.e(charSequence.toString() + "---" + start + "----" + before + "---" + count);
                String s = charSequence.toString().trim();
                // length of the text taken by the existing tags, one separator between each
                int x = 0;
                if (chooseUserList.size() > 0) {
                    x += chooseUserList.get(0).getNickname().length();
                    for (int j = 1; j < chooseUserList.size(); j++) {
                        x += chooseUserList.get(j).getNickname().length() + 1;
                    }
                }
                LogUtils.e(s + "--" + s.length() + "--" + x);
                // Example: chosen nicknames "Ann" and "Bo" give x = 3 + 2 + 1 = 6, so typing "Ann
                // Bo li" (length 9) leaves "li" as the query. When the trimmed text is shorter
                // than x, the whole text is used as the query.
                if (x <= s.length()) {
                    s = s.substring(x, s.length()).trim();
                }
                // An empty query restores the full list from userListBase.
                if (TextUtils.isEmpty(s)) {
                    userList.clear();
                    userList.addAll(userListBase);
                    contactUserListFlagAdapter.notifyDataSetChanged();
                    return;
                }
                List<UserBean> searchUserList = new ArrayList<>();
                for (int i = 0; i < userListBase.size(); i++) {
                    String name = userListBase.get(i).getNickname();
                    // The query and each nickname both pass through TextUtils.getPingYin and are
                    // lowercased. A row matches when its converted name contains the converted
                    // query.
                    String str = TextUtils.getPingYin(s).toLowerCase();
                    String namePinyin = TextUtils.getPingYin(name).toLowerCase();
                    if (namePinyin.contains(str)) {
                        searchUserList.add(userListBase.get(i));
                    }
                }
                // Search hits are the same objects as in userListBase, so their chosen or member
                // status carries into the filtered view.
                userList.clear();
                userList.addAll(searchUserList);
                contactUserListFlagAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tagEditView.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> tags, int index) {
                LogUtils.e(index + "");
                // index is used as a position in chooseUserList; -1 is ignored.
                if (index != -1) {
                    // The user's row is reset to NORMAL in both the shown list and the full list
                    // before the entry is removed, because both loops read
                    // chooseUserList.get(index).
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getUid().equals(chooseUserList.get(index).getUid())) {
                            userList.get(i).setStatus(UserBean.UserStatus.NORMAL);
                            break;
                        }
                    }
                    for (int i = 0; i < userListBase.size(); i++) {
                        if (userListBase.get(i).getUid().equals(chooseUserList.get(index).getUid())) {
                            userListBase.get(i).setStatus(UserBean.UserStatus.NORMAL);
                            break;
                        }
                    }
                    chooseUserList.remove(index);
                    contactUserListFlagAdapter.setData(userList);
                    if (chooseUserList.size() == 0) {
                        headerView.setRightBtnEnable(false);
                    } else {
                        headerView.setRightBtnEnable(true);
                    }
                }
            }

            @Override
            public void onEditingFinished() {

            }
        });
    }

    /**
     * initializing controls
     */
    private void initView() {
        String right = "";
        // The right button label names the operation; CREAT uses the invite text.
        switch (mCurrentType) {
            case ADD:
                right = getString(R.string.add_);
                break;
            case DELETE:
                right = getString(R.string.delete_);
                break;
            case CREAT:
                right = getString(R.string.invite_);
                break;
        }
        headerView.setHeader(getString(R.string.chooes_contract))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(right)
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                        // Builds a bracketed, comma-separated list of the chosen uids; for
                        // example, uids 12 and 40 give "[12,40]". The button is enabled only while
                        // chooseUserList has entries.
                        StringBuffer uidList = new StringBuffer();
                        uidList.append("[");
                        if (chooseUserList.size() > 0) {
                            uidList.append(chooseUserList.get(0).getUid());
                            for (int i = 1; i < chooseUserList.size(); i++) {
                                uidList.append("," + chooseUserList.get(i).getUid());
                            }
                        }
                        uidList.append("]");
                        LogUtils.e(uidList.toString());
                        switch (mCurrentType) {
                            case ADD:
                                appendFromConfgroupPresenter.appendFromConfgroup(SpUtils.getToken(mContext), mCurrentGid, uidList.toString());
                                break;
                            case DELETE:
                                removeFromConfgroupPresenter.removeFromConfgroup(SpUtils.getToken(mContext), mCurrentGid, uidList.toString());
                                break;
                            case CREAT:
                                // Sends kind "1" when isCompany is true and "0" otherwise, the
                                // same switch that chose which list was loaded.
                                if (isCompany)
                                    createConfgroupPresenter.createConfgroup(SpUtils.getToken(mContext), mGroupName, "1", uidList.toString());
                                else
                                    createConfgroupPresenter.createConfgroup(SpUtils.getToken(mContext), mGroupName, "0", uidList.toString());
                                break;
                        }
                    }
                });
        // Starts disabled because nothing is chosen yet.
        headerView.setRightBtnEnable(false);
        contactUserListFlagAdapter = new ContactUserListFlagAdapter(mContext, userList);
        contactUserListFlagAdapter.setSearchBarAble(false);
        contactUserListFlagAdapter.setOnItemClickListener(new ContactUserListFlagAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, UserBean bean, boolean flag) {
                // When flag is true, the tapped user is added to chooseUserList and marked BRIGHT.
                // When false, chooseUserList entries with the same uid are removed and the row is
                // marked NORMAL. position indexes userList, the list the adapter shows.
                if (flag) {

                    chooseUserList.add(bean);
                    userList.get(position).setStatus(UserBean.UserStatus.BRIGHT);
                    for (int i = 0; i < userListBase.size(); i++) {
                        if (userListBase.get(i).getUid().equals(bean.getUid())) {
                            userListBase.get(i).setStatus(UserBean.UserStatus.BRIGHT);
                        }
                    }
                } else {

                    for (int i = 0; i < chooseUserList.size(); i++) {
                        if (chooseUserList.get(i).getUid().equals(bean.getUid())) {
                            userList.get(position).setStatus(UserBean.UserStatus.NORMAL);
                            chooseUserList.remove(i);
                        }
                    }
                    for (int i = 0; i < userListBase.size(); i++) {
                        if (userListBase.get(i).getUid().equals(bean.getUid())) {
                            userListBase.get(i).setStatus(UserBean.UserStatus.NORMAL);
                        }
                    }
                }

                // Both branches end by rebuilding the tags from chooseUserList, so the tags and
                // the right button match the selection.
                refreshTagsLayout();
            }
        });
        rvChooseContact.setLayoutManager(new LinearLayoutManager(mContext));
        rvChooseContact.setAdapter(contactUserListFlagAdapter);
        
        // ADD and DELETE first fetch the group's current members, and ADD requests its contact
        // list only from onGetConfGroupUserListSuccess. CREAT loads its contact list directly;
        // mUserBeanList stays empty, so no row is marked DARK.
        switch (mCurrentType) {
            case ADD:
                mGetConfGroupUserListPersenter.getConfGroupUserList(SpUtils.getToken(mContext), mCurrentGid);
                break;
            case DELETE:
                mGetConfGroupUserListPersenter.getConfGroupUserList(SpUtils.getToken(mContext), mCurrentGid);
                break;
            case CREAT:
                if (isCompany)
                    mGetDepartmentAllUserPersenter.getDepartmentAllUser(SpUtils.getToken(mContext));
                else
                    mGetPrivateAndDepartmentListPersenter.getPrivateAndDepartmentList(SpUtils.getToken(mContext));
                break;
        }
    }

    @Override
    public void onGetConfGroupUserListSuccess(ConfGroupListUserBean bean) {
        // Copies each member's username into nickname, because search and the tags read nicknames.
        // The members are then kept in mUserBeanList for later DARK marking.
        List<UserBean> userBeanList = bean.getList();
        for (int i = 0; i < userBeanList.size(); i++)
            userBeanList.get(i).setNickname(userBeanList.get(i).getUsername());
        mUserBeanList.clear();
        mUserBeanList.addAll(userBeanList);
        // For ADD, the members are not shown; they only mark rows once a contact list arrives. For
        // DELETE, the members themselves become the list.
        switch (mCurrentType) {
            case ADD:

                switch (mCurrentkind){
                    case 0:
                        mGetPrivateAndDepartmentListPersenter.getPrivateAndDepartmentList(SpUtils.getToken(mContext));
                        break;
                    case 1:
                        mGetDepartmentAllUserPersenter.getDepartmentAllUser(SpUtils.getToken(mContext));
                        break;
                }
                    break;
            case DELETE:
                // This skips "manager" rows, so a manager cannot be picked for removal. Removing
                // walks backward, so no row is skipped after a removal.
                for (int i = userBeanList.size() - 1; i >= 0; i--) {
                    if (userBeanList.get(i).getRole().equals("manager"))
                        userBeanList.remove(i);
                }
                userList.clear();
                userList.addAll(userBeanList);
                userListBase.clear();
                userListBase.addAll(userList);
                contactUserListFlagAdapter.notifyDataSetChanged();
            break;
        }

    }

    /**
     * The group's current members, filled before the ADD flow requests a contact list. The contact
     * callbacks mark rows with a matching uid DARK.
     */
    List<UserBean> mUserBeanList = new ArrayList<>();

    /**
     * Every row starts NORMAL and the signed-in user's uid is removed. Rows whose uid is already a
     * group member become DARK, and the result is copied into userListBase as the search source.
     */
    @Override
    public void onGetDepartmentAllUserSuccess(List<UserBean> list) {
        for (UserBean userBean : list) {
            userBean.setStatus(UserBean.UserStatus.NORMAL);
        }
        userList.clear();
        userList.addAll(list);

        String myuid = SpUtils.getUserInfo(mContext).getUid();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUid().equals(myuid))
                userList.remove(i);
        }
        for (int i = 0; i < userList.size(); i++) {
            for (int j = 0; j < mUserBeanList.size(); j++) {
                if (userList.get(i).getUid().equals(mUserBeanList.get(j).getUid()))
                    userList.get(i).setStatus(UserBean.UserStatus.DARK);
            }
        }
        userListBase.clear();
        userListBase.addAll(userList);

        contactUserListFlagAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as onGetDepartmentAllUserSuccess, applied to the private-and-department list.
     */
    @Override
    public void onGetPrivateAndDepartmentListSuccess(List<UserBean> list) {

        for (UserBean userBean : list) {
            userBean.setStatus(UserBean.UserStatus.NORMAL);
        }
        userList.clear();
        userList.addAll(list);
        String myuid = SpUtils.getUserInfo(mContext).getUid();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUid().equals(myuid))
                userList.remove(i);
        }
        for (int i = 0; i < userList.size(); i++) {
            for (int j = 0; j < mUserBeanList.size(); j++) {
                if (userList.get(i).getUid().equals(mUserBeanList.get(j).getUid()))
                    userList.get(i).setStatus(UserBean.UserStatus.DARK);
            }
        }
        userListBase.clear();
        userListBase.addAll(userList);

        contactUserListFlagAdapter.notifyDataSetChanged();
    }

    /**
     * After a successful add, the screen closes through AppManager, as it does after a removal.
     */
    @Override
    public void onAppendFromConfgroupSuccess(String result) {

        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onRemoveFromConfgroupSuccess(String result) {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Opens MainActivity after the group is created; this activity is not finished here.
     */
    @Override
    public void onCreateConfgroupSuccess(String result) {

        mContext.startActivity(new Intent(this, MainActivity.class));
    }


    /**
     * Any presenter's failure shows the message as a toast and logs it. The lists and the
     * selection stay as they were.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
        LogUtils.e(error);
    }

    /**
     * Operation this chooser performs.
     */
    private enum Type {
        CREAT,  //新建
        ADD,    //追加
        DELETE  //删除
    }


}
