/*
 * Shows the phone's address-book contacts, as the server returns them, under first-letter headers
 * and acts on a tapped contact according to the "flag" extra. With "self" it sends an invite SMS
 * or a friend request, with "sms" it sends the SMS text from the intent, and with "company" it
 * opens the member-adding screen. ContactPresenter.getLocalContact runs on every resume, on
 * pull-to-refresh and after a friend is added, and its result reaches onGetLocalContactSuccess.
 * That method refills the list the adapter was built on and notifies the adapter. Once READ_CONTACTS
 * is granted, the phone's contacts are uploaded when the screen opens, and the list is fetched again
 * on success. The activity is the view for both presenters, so failures from either land in onError.
 */
package com.ralnoren.khb.ui.contact.common;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.adapter.contact.LocalContactListAdapter;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.contact.LocalContactBean;
import com.ralnoren.khb.bean.contact.LocalContactListBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.AddContactView;
import com.ralnoren.khb.view.contact.GetLocalContactView;
import com.ralnoren.khb.view.contact.UpdateLocalContactView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/***
 * 本地通讯录好友活视图
 */

public class LocalContactListActivity extends BaseActivity implements GetLocalContactView, AddContactView, UpdateLocalContactView {
    private static final int READ_CONTACTS_CODE = 124;

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Fetches the contact list and uploads the phone's; results arrive in onGetLocalContactSuccess
     * and onUpdateLocalContactSuccess.
     */
    private ContactPresenter mGetLocalContactPresenter;
    /**
     * The adapter holds this same list instance, so it is always refilled in place and never
     * replaced.
     */
    private List<LocalContactBean> localContactBeanList = new ArrayList<>();
    private LocalContactListAdapter mLocalContactListAdapter;
    /**
     * Chooses what a row tap does and is also handed to the adapter; read once from the "flag"
     * extra.
     */
    private String mFlag;
    private ContactPresenter addContactPresenter;
    private String smsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_contact_list);
        ButterKnife.bind(this);
        mGetLocalContactPresenter = new ContactPresenter(this);
        // A second presenter bound to the same view, used only for friend requests; success comes
        // back through onAddContactSuccess.
        addContactPresenter = new ContactPresenter(this);
        mFlag = getIntent().getStringExtra("flag");
        smsContent = getIntent().getStringExtra("sms");
        initView();
        updateLocalContact();
    }

    /**
     * Uploads the phone's contacts; without READ_CONTACTS it asks for it, and EasyPermissions calls
     * this method again once it is granted. Refused, the list stays as the server has it.
     */
    @AfterPermissionGranted(READ_CONTACTS_CODE)
    private void updateLocalContact() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_contacts_permission),
                    READ_CONTACTS_CODE, Manifest.permission.READ_CONTACTS);
            return;
        }
        try {
            getLocalContact();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return;
        }
        mGetLocalContactPresenter.updateLocalContact(SpUtils.getToken(mContext), new Gson().toJson(localContactBeanList));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onUpdateLocalContactSuccess(BaseBean baseBean) {
        mGetLocalContactPresenter.getLocalContact(SpUtils.getToken(mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including the return from screens
        // started from a row tap.
        mGetLocalContactPresenter.getLocalContact(SpUtils.getToken(mContext));
    }

    private void initView() {
        headerView.setHeader(getString(R.string.phone_book))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The left header button closes the current activity through AppManager.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });

        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetLocalContactPresenter.getLocalContact(SpUtils.getToken(mContext));
            }
        });
        mLocalContactListAdapter = new LocalContactListAdapter(mContext, localContactBeanList, mFlag);
        mLocalContactListAdapter.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onClick(int pos, Object o) {
                if (o instanceof LocalContactBean) {
                    LocalContactBean localContactBean = (LocalContactBean) o;
                    // The adapter passes -1 for a tap that should open details; any other position
                    // means the row's action.
                    if (pos == -1) {//跳到详情视图
                        Intent intent = new Intent(mContext, LocalContactDetailsActivity.class);
                        intent.putExtra("name", localContactBean.getNickname());
                        intent.putExtra("mobile", localContactBean.getMobile());
                        startActivity(intent);
                        return;
                    }

                    // A flag that matches no case leaves the tap with no effect.
                    switch (mFlag) {
                        case "self"://我的通讯录：添加好友
                            // is_user 0 marks a contact that is not a registered user; the invite
                            // text is the contact's nickname followed by a fixed string resource.
                            if (localContactBean.getIs_user() == 0) {//不是外星人用户，分享
                                CommonUtils.sendSms(mContext, localContactBean.getMobile(), localContactBean.getNickname() + getString(R.string.long_text_5));
                            } else if (localContactBean.getIs_friend() == 0 && "self".equals(mFlag) && localContactBean.getIs_user() == 1) {//是外星人用户，请求添加好友
                                // A friend request is sent only to a registered user who is not
                                // yet a friend; a tap on an existing friend does nothing.
                                addContactPresenter.addContact(SpUtils.getToken(mContext), "1", localContactBean.getMobile(), "", "");
                            }
                            break;
                        case "sms":
                            CommonUtils.sendSms(mContext, localContactBean.getMobile(), getIntent().getStringExtra("sms"));
                            break;
                        case "company":
                            // Only contacts who are not registered users open the member-adding
                            // screen; appending "" turns the mobile into a String extra.
                            if (localContactBean.getIs_user() == 0) {
                                Intent intent = new Intent(mContext, AddMemberActivity.class);
                                intent.putExtra("name", localContactBean.getNickname());
                                intent.putExtra("mobile", localContactBean.getMobile() + "");
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(mLocalContactListAdapter);

    }

    /**
     * Reads contacts straight from the device's contacts provider into the shared list without
     * notifying the adapter. For each contact id it queries that contact's data rows and fills
     * name, email and mobile by MIME type. When a contact has several rows of one kind, the last
     * row wins; two phone numbers, for example, leave only the second.
     */
    public void getLocalContact() throws Exception {
        localContactBeanList.clear();
        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{ContactsContract.Contacts._ID},
                null, null, null);
        // Outer cursor yields one row per contact, holding only its _ID.
        while (cursor.moveToNext()) {
            int contractID = cursor.getInt(0);
            Uri dataUri = Uri.parse("content://com.android.contacts/contacts/"
                    + contractID + "/data");
            Cursor cursor1 = resolver.query(dataUri, new String[]{
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.Data.DATA1, ContactsContract.Data.DATA2},
                    null, null, null);
            LocalContactBean localContactBean = new LocalContactBean();
            while (cursor1.moveToNext()) {
                String data1 = cursor1.getString(cursor1
                        .getColumnIndex("data1"));
                String mimetype = cursor1.getString(cursor1
                        .getColumnIndex("mimetype"));
                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                    localContactBean.setNickname(data1);
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimetype)) {
                    localContactBean.setEmail(data1);
                } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
                    localContactBean.setMobile(data1);
                }
            }
            // A contact is added even when none of its rows matched, leaving its fields unset.
            localContactBeanList.add(localContactBean);
            // The inner cursor is closed per contact, before the next query opens another.
            cursor1.close();
        }
        cursor.close();
    }

    @Override
    public void onAddContactSuccess(String message) {
        ToastUtils.showShort(mContext, getString(R.string.add_firend_success));
        // Reloads so the new friend's row reflects the updated friend state.
        mGetLocalContactPresenter.getLocalContact(SpUtils.getToken(mContext));
    }

    @Override
    public void onError(String message) {
        // Stops the pull-to-refresh spinner if it is showing, whether the failure came from a
        // fetch or a friend request.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onGetLocalContactSuccess(LocalContactListBean localContactListBean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Replaces the contents in place because the adapter references this list.
        localContactBeanList.clear();
        localContactBeanList.addAll(localContactListBean.getAddressbooks());
        // Uses LocalContactBean's own ordering; the header marking below only groups correctly if
        // that order puts equal first spells next to each other.
        Collections.sort(localContactBeanList);
        // Marks the entries that start a header group by comparing each one's first spell with the
        // entry before it. Index 0 always starts a group. Spells A, A, B give true, false, true.
        // An empty list skips the loop.
        for (int i = 0; i < localContactBeanList.size(); i++) {
            if (i == 0) {
                localContactBeanList.get(0).setFirst(true);
                continue;
            }
            String firstSpell = TextUtils.getFirstSpell(localContactBeanList.get(i - 1).getNickname());
            String firstSpell1 = TextUtils.getFirstSpell(localContactBeanList.get(i).getNickname());
            if (firstSpell.equals(firstSpell1)) {
                localContactBeanList.get(i).setFirst(false);
            } else {
                localContactBeanList.get(i).setFirst(true);
            }
        }
        // In sms mode every contact is stripped of user and friend state, so all rows look like
        // non-users.
        if ("sms".equals(mFlag)) {
            for (LocalContactBean localContactBean : localContactBeanList) {
                localContactBean.setIs_friend(0);
                localContactBean.setIs_user(0);
            }
        }
        // Refreshes the whole list, since contents, order and header flags may all have changed.
        mLocalContactListAdapter.notifyDataSetChanged();
    }
}
