/*
 * Form for adding a member. The header's save button opens an action sheet, and either choice
 * validates mobile, name and password, then asks RegisterPresenter whether the mobile is
 * available. On a result of 1, it calls ContactPresenter.addMember with the stored token. A single
 * MProgressDialog is built for the availability check and shown again for the add, and each
 * callback dismisses it. The isContinueSave flag chosen in the action sheet decides whether
 * success closes the screen or clears the form for the next entry.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.AddMemeberView;
import com.ralnoren.khb.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.AlertView.OnItemClickListener;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Dialog.MProgressDialog;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddMemberActivity extends BaseActivity implements AvailableMobileRegisterView, AddMemeberView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_role)
    EditText etRole;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    /**
     * Created in addMember, so the callbacks null-check it before dismissing; the same instance is
     * reused for the second request.
     */
    private MProgressDialog mProgressDialog;
    /**
     * Both presenters report to this activity, which implements both view interfaces.
     */
    private RegisterPresenter mAvailableMobilePresenter;
    private ContactPresenter mAddMemberPresenter;
    /**
     * Set by the action sheet just before addMember runs and read in onAddMemberSuccess.
     */
    private boolean isContinueSave = false;

    /**
     * Updated together with tvSex in the picker listener; starts true.
     */
    private boolean isMan = true;
    private OptionsPickerView chooseSexOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        mAvailableMobilePresenter = new RegisterPresenter(mContext, this);
        mAddMemberPresenter = new ContactPresenter(this);
        initHeader();
    }

    private void initHeader() {
        headerView.setHeader(getString(R.string.add_memeber)).setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.save_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
                popupSave();
            }
        });

        // Optional extras prefill the form; a missing extra gives null, which leaves the field
        // empty.
        String mobile = getIntent().getStringExtra("mobile");
        String name = getIntent().getStringExtra("name");
        etName.setText(name);
        etMobile.setText(mobile);
    }

    /**
     * Checks run in the order mobile, name, password, and the first blank one stops with its own
     * message. Only the availability check is sent here; the add request waits for
     * onAvailableMobileSuccess.
     */
    public void addMember() {
        String mobile = etMobile.getText().toString().trim();
        String sex = tvSex.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String role = etRole.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(mContext, getString(R.string.mobile_phont_not_null));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, getString(R.string.name_not_null));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(mContext, getString(R.string.password_not_null));
            return;
        }
        mAvailableMobilePresenter.availableMobile(mobile);
        // The dialog is built after the request is issued, so each call that passes validation
        // creates a new instance.
        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        mProgressDialog.show();
    }

    private void chooseSex() {
        // A new picker is built on each tap of the sex row and assigned to this field, which the
        // submit and cancel listeners below read when clicked.
        chooseSexOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        LogUtils.e(options1 + "===" + option2 + "===" + options3);
                        // Index 0 is the first entry added below, man_; any other index is treated
                        // as woman_.
                        if (options1 == 0) {
                            isMan = true;
                            tvSex.setText(R.string.man_);
                        } else {
                            tvSex.setText(R.string.woman_);
                            isMan = false;
                        }
                    }
                })

                .setLayoutRes(R.layout.widget_layout_pickerview_text_size_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button cancelButton = (Button) v.findViewById(R.id.btnCancel);
                        final Button submitButton = (Button) v.findViewById(R.id.btnSubmit);
                        submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseSexOptions.returnData();
                                chooseSexOptions.dismiss();
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseSexOptions.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        // Order matters: the select listener maps index 0 to man_ and every other index to woman_.
        List<String> sexList = new ArrayList<>();
        sexList.add(getString(R.string.man_));
        sexList.add(getString(R.string.woman_));
        chooseSexOptions.setPicker(sexList);
        chooseSexOptions.show();
    }

    @OnClick({R.id.ll_sex, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:

                break;

            case R.id.ll_sex:

                chooseSex();

                break;
        }
    }

    private void popupSave() {
        new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(
                        getString(R.string.save_),
                        getString(R.string.save_and_countine_add))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the first destructive item, save_, and 1 is
                        // save_and_countine_add; any other position does nothing.
                        switch (position) {
                            case 0:
                                isContinueSave = false;
                                addMember();
                                break;
                            case 1:
                                isContinueSave = true;
                                addMember();
                                break;
                        }
                    }
                }).build()
                .setCancelable(true).show();
    }

    @Override
    public void onAvailableMobileSuccess(int result) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Any result other than 1, such as 0, is treated as the mobile already being registered
        // and stops before adding.
        if (result != 1) {
            ToastUtils.showShort(mContext, getString(R.string.phonr_already_register));
            return;
        }

        // Values are read again from the views at callback time, and name and password are checked
        // again before the add request.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, getString(R.string.name_not_null));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(mContext, getString(R.string.password_not_null));
            return;
        }

        mAddMemberPresenter.addMember(SpUtils.getToken(mContext), name, mobile, password);
        // Shows the same dialog instance that was just dismissed, to cover the add request.
        mProgressDialog.show();
    }

    /**
     * Errors from either presenter land here and close the progress dialog.
     */
    @Override
    public void onError(String message) {
        ToastUtils.showErrorStatus(mContext, message);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onAddMemberSuccess(BaseBean baseBean) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // For example, the second action-sheet item set the flag true, so mobile, name and
        // password are cleared and the screen stays open; the success toast shows only when
        // closing.
        if (!isContinueSave) {
            ToastUtils.showShort(mContext, getString(R.string.add_success));
            AppManager.getAppManager().finishActivity();

        } else {

            etPassword.setText("");
            etMobile.setText("");
            etName.setText("");
        }
    }
}
