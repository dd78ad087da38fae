/*
 * Screen for adding a personal contact, either by typing a phone number into a dialog or by
 * opening the phone contact list in "self" mode. A typed number is trimmed, must be 11 characters
 * long, and is then sent through ContactPresenter.addContact together with the stored token. The
 * presenter reports back through the AddContactView callbacks, and both callbacks only show a
 * toast.
 */
package com.ralnoren.khb.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.AddContactView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Dialog.InputPhoneDialog;

public class AddContactActivity extends BaseActivity implements AddContactView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ll_search_mobile)
    LinearLayout llSearchMobile;
    @BindView(R.id.ll_mobile_list)
    LinearLayout llMobileList;
    /**
     * Created in onCreate with this activity as its view, so results come back through
     * onAddContactSuccess and onError.
     */
    private ContactPresenter addContactPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        addContactPresenter = new ContactPresenter(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.add_contract)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @OnClick({R.id.ll_search_mobile, R.id.ll_mobile_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_mobile:
                popuAddContactAlertView();
                break;
            case R.id.ll_mobile_list:
                Intent intent = new Intent(mContext,LocalContactListActivity.class);
                // "self" selects the personal-contact mode of LocalContactListActivity, as opposed
                // to the "company" mode used by AddCompanyUserActivity.
                intent.putExtra("flag","self");
                startActivity(intent);
            default:
                break;
        }
    }

    private void popuAddContactAlertView() {

        // setHeader returns the dialog itself, so the chained call yields the configured instance
        // that the listener later dismisses.
        final InputPhoneDialog inputPhoneDialog = new InputPhoneDialog(mContext, R.style.normal_dialog).setHeader(getString(R.string.add_contract));
        inputPhoneDialog.setOnclickListener(new InputPhoneDialog.OnclickListener() {
            @Override
            public void onclick(String phone) {
                // Surrounding spaces are removed before the length is checked, and the trimmed
                // phone string is sent on.
                phone = phone.trim();
                // Only the length is checked, not whether the characters are digits: " 12345678901
                // " trims to 11 characters and passes, while a 10-character entry shows a toast
                // and leaves the dialog open.
                if (phone.length() != 11) {
                    ToastUtils.showShort(mContext, getString(R.string.please_input_mobile_or_account));
                    return;
                }
                // The token is read when the button is clicked rather than cached in a field.
                String mToken = SpUtils.getToken(mContext);
                addContactPresenter.addContact(mToken, "1", phone, "", "");
                // The dialog closes as soon as the request is sent; the server's answer appears
                // later as a toast from one of the callbacks below.
                inputPhoneDialog.dismiss();
            }
        });
        inputPhoneDialog.show();
    }

    @Override
    public void onAddContactSuccess(String response) {
        ToastUtils.showShort(mContext, getString(R.string.add_contract_success));
    }

    @Override
    public void onError(String response) {
        // The raw error response is passed to ToastUtils.showErrorStatus to display.
        ToastUtils.showErrorStatus(mContext, response);
    }
}
