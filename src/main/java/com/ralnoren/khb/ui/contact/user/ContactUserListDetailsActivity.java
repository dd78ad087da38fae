/*
 * Shows one contact's details from a UserBean passed in the launching Intent, and offers actions
 * on that contact. onCreate reads the bean, binds views through ButterKnife and builds a
 * ContactPresenter before initView fills the header and list rows, hiding every row whose source
 * field is empty. The header's right button opens an action sheet that can copy the contact into
 * the device address book or ask the presenter to delete it. The presenter reports back through
 * onDeleteContactSuccess or onError. The bottom video and phone buttons both hand the bean to
 * KhbAgentManager to invite the contact into a conference.
 */
package com.ralnoren.khb.ui.contact.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.DeleteContactView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ContactUserListDetailsActivity extends BaseActivity implements DeleteContactView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_title_image)
    TextView tvHeaderTitleImage;
    @BindView(R.id.tv_header_company)
    TextView tvHeaderCompany;
    @BindView(R.id.tv_list_company)
    TextView tvListCompany;
    @BindView(R.id.tv_list_name)
    TextView tvListName;
    @BindView(R.id.tv_list_tellphone)
    TextView tvListTellphone;
    @BindView(R.id.tv_list_group)
    TextView tvListGroup;
    @BindView(R.id.tv_list_phone)
    TextView tvListPhone;
    @BindView(R.id.tv_list_email)
    TextView tvListEmail;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_list_cid)
    TextView tvListCid;
    @BindView(R.id.tv_list_phone_1)
    TextView tvListPhone1;
    @BindView(R.id.tv_list_email_1)
    TextView tvListEmail1;
    @BindView(R.id.tv_list_cid_1)
    TextView tvListCid1;
    @BindView(R.id.tv_list_tellphone_1)
    TextView tvListTellphone1;
    @BindView(R.id.tv_list_group_1)
    TextView tvListGroup1;
    /**
     * The contact being shown; set once in onCreate and read by every display and action method,
     * none of which check it for null.
     */
    private UserBean mUserBean;
    /**
     * Constructed with this activity, so its results come back through this class's
     * DeleteContactView callbacks.
     */
    private ContactPresenter mRemoveContactPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_user_list_details);
        ButterKnife.bind(this);
        // Callers must put a UserBean under the key "userBean"; a missing extra leaves the field
        // null and initView fails on its first access.
        mUserBean = (UserBean) getIntent().getSerializableExtra("userBean");
        mRemoveContactPresenter = new ContactPresenter(this);
        // Runs after binding and presenter creation so every view field and the presenter are
        // already set.
        initView();
    }

    private void initView() {
        // The display name falls back from nickname to username to an empty string, so the later
        // length and substring calls never see null.
        String nickName = mUserBean.getNickname();
        if (TextUtils.isEmpty(nickName)) {
            nickName = mUserBean.getUsername();
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        headerView.setHeader(nickName).setLeftText(getString(R.string.back_)).setRightText(getString(R.string.more_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        showPopupMenu();
                    }
                });
        // The avatar text is the last two characters of the name, e.g. "Alice" (length 5) gives
        // substring(3, 5) = "ce"; shorter names are shown whole.
        if (nickName.length() >= 2) {
            tvHeaderTitleImage.setText(nickName.substring(nickName.length() - 2, nickName.length()));
        } else {
            tvHeaderTitleImage.setText(nickName);
        }
        tvHeaderCompany.setText(mUserBean.getCompany_name());
        tvHeaderTitle.setText(nickName);
        // With no company name the whole company block is hidden and its name, mobile and
        // department rows are left unfilled; otherwise each row inside it is shown or hidden by
        // its own field.
        if (TextUtils.isEmpty(mUserBean.getCompany_name())) {
            llCompany.setVisibility(View.GONE);
        } else {
            tvListCompany.setText(String.format(getString(R.string.department_info_s), mUserBean.getCompany_name()));
            tvListName.setText(nickName);
            // The label and value views are hidden together, so no empty label remains.
            if (TextUtils.isEmpty(mUserBean.getMobile())) {
                tvListTellphone1.setVisibility(View.GONE);
                tvListTellphone.setVisibility(View.GONE);
            } else {
                tvListTellphone.setText(mUserBean.getMobile());
            }
            // A department named "default" is treated like a missing one, and its rows are hidden.
            if (!TextUtils.isEmpty(mUserBean.getDepartment_name()) && !"default".equals(mUserBean.getDepartment_name())) {
                tvListGroup.setText(mUserBean.getDepartment_name());
            } else {
                tvListGroup.setVisibility(View.GONE);
                tvListGroup1.setVisibility(View.GONE);
            }
        }
        // These rows sit outside the company block, so they are filled or hidden whether or not a
        // company is set; the mobile number can appear in both places.
        if (TextUtils.isEmpty(mUserBean.getMobile())) {
            tvListPhone1.setVisibility(View.GONE);
            tvListPhone.setVisibility(View.GONE);
        } else {
            tvListPhone.setText(mUserBean.getMobile());
        }
        if (TextUtils.isEmpty(mUserBean.getEmail())) {
            tvListEmail1.setVisibility(View.GONE);
            tvListEmail.setVisibility(View.GONE);
        } else {
            tvListEmail.setText(mUserBean.getEmail());
        }
        if (TextUtils.isEmpty(mUserBean.getRid())) {
            tvListCid1.setVisibility(View.GONE);
            tvListCid.setVisibility(View.GONE);
        } else {
            tvListCid.setText(mUserBean.getRid());
        }
    }

    @OnClick({R.id.iv_bottom_video, R.id.iv_bottom_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons make the same call with true, so they behave identically.
            case R.id.iv_bottom_video:
                KhbAgentManager.getInstance().inviteJoinConf(true, mUserBean);
                break;
            case R.id.iv_bottom_phone:
                KhbAgentManager.getInstance().inviteJoinConf(true, mUserBean);
                break;
        }
    }

    /**
     * Builds an action sheet whose item positions map to createContact, addContact and delete, in
     * that order.
     */
    private void showPopupMenu() {
        AlertView.Builder builder = new AlertView.Builder().setContext(mContext).setStyle(AlertView.Style.ActionSheet)
                .setMessage(null).setCancelText(getString(R.string.cancel_));
        // The delete item is offered only when the contact has no company name, so position 2 can
        // arrive only in that case.
        if (TextUtils.isEmpty(mUserBean.getCompany_name())) {
            builder.setDestructive(getString(R.string.create_contract), getString(R.string.add_to_haved_contract), getString(R.string.delete_contract));
        } else {
            builder.setDestructive(getString(R.string.create_contract), getString(R.string.add_to_haved_contract));
        }
        builder.setOnItemClickListener((o, position) -> {
            switch (position) {
                case 0:
                    createContact();
                    break;
                case 1:
                    addContact();
                    break;
                case 2:
                    // Sends the delete request keyed by the mobile number with the stored token;
                    // the outcome arrives later in onDeleteContactSuccess or onError rather than
                    // here.
                    mRemoveContactPresenter.deleteContact(SpUtils.getToken(mContext), "1", mUserBean.getMobile(), "", "");
                    break;
                default:
                    break;
            }
        }).build().setCancelable(true).show();

    }

    /**
     * Opens the system insert screen for a new contact prefilled with the nickname and mobile
     * number; the raw nickname is used, without the username fallback that initView applies.
     */
    private void createContact() {
        Intent i = new Intent(ContactsContract.Intents.Insert.ACTION,
                Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        i.setType(Contacts.People.CONTENT_TYPE);
        i.setType(ContactsContract.Contacts.CONTENT_TYPE);
        i.setType(RawContacts.CONTENT_TYPE);
        i.putExtra(ContactsContract.Intents.Insert.NAME, mUserBean.getNickname());
        i.putExtra(ContactsContract.Intents.Insert.PHONE, mUserBean.getMobile());
        startActivity(i);
    }

    /**
     * Lets the user pick an existing contact or create one, adding the mobile number as a work
     * phone.
     */
    private void addContact() {
        Intent appendOlaContact = new Intent(Intent.ACTION_INSERT_OR_EDIT); //联系人插入/编辑 Action
        String newContactPhone = mUserBean.getMobile();
        appendOlaContact.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        appendOlaContact.putExtra(ContactsContract.Intents.Insert.PHONE, newContactPhone);
        appendOlaContact.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        // Starting only when some activity resolves the Intent avoids an ActivityNotFoundException
        // on devices without a contacts app; otherwise the action is only logged and nothing is
        // shown.
        if (appendOlaContact.resolveActivity(mContext.getPackageManager()) != null) {
            LogUtils.e("================btnAddToOladContact=========yes============");
            startActivity(appendOlaContact);
        } else {
            LogUtils.e("================btnAddToOladContact=========no============");
        }

    }

    @Override
    public void onDeleteContactSuccess(String data) {
        ToastUtils.showShort(mContext, getString(R.string.delete_contract_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String errmsg) {
        ToastUtils.showErrorStatus(mContext, errmsg);
    }
}
