/*
 * Screen for adding a device by name and IP address. The user picks H.323 or SIP in a radio group,
 * fills in both fields, and presses save or save-and-next; ContactPresenter then sends the request
 * with the stored token. Results come back through the AddH323DeviceView callbacks. There, the
 * isContinueSave flag set at click time decides whether to close the screen or clear the fields
 * for another entry. Only the H.323 choice reaches the presenter; picking SIP shows the cant_add
 * message instead.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.AddH323DeviceView;
import com.ralnoren.khb.widget.Common.HeaderView;

@Deprecated
public class AddH323Activity extends BaseActivity implements AddH323DeviceView {


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rb_h323)
    RadioButton rbH323;
    @BindView(R.id.rb_sip)
    RadioButton rbSip;
    @BindView(R.id.et_my_ip)
    EditText etMyIp;
    @BindView(R.id.et_my_name)
    EditText etMyName;
    @BindView(R.id.rg_choose_device)
    RadioGroup rgChooseDevice;

    /**
     * Receives this activity as its view, so replies to addH323Device arrive in onError or
     * onAddH323DeviceSuccess.
     */
    private ContactPresenter mAddH323DevicePresenter;

    /**
     * Set on each save click and read later in onAddH323DeviceSuccess; true keeps the screen open
     * and empties the form.
     */
    private boolean isContinueSave = false;
    /**
     * Starts true, so H.323 is assumed until the radio group reports a change.
     */
    private boolean isChooseH323 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_h323);
        // Must follow setContentView, because binding looks up the views in the inflated layout;
        // the bound fields are null before this call.
        ButterKnife.bind(this);
        mAddH323DevicePresenter = new ContactPresenter(this);
        initHeader();

    }

    private void initHeader() {
        headerView.setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {

                AppManager.getAppManager().finishActivity();


            }

            @Override
            public void onRightClick() {

            }
        });

        headerView.setHeader(getString(R.string.add_devicde));
        rgChooseDevice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change the flag; any other id leaves the previous choice
                // in place.
                switch (checkedId) {
                    case R.id.rb_h323:
                        isChooseH323 = true;
                        break;
                    case R.id.rb_sip:
                        isChooseH323 = false;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_details, R.id.btn_save, R.id.btn_save_next})
    public void onViewClicked(View view) {
        String deviceName = etMyName.getText().toString().trim();
        String deviceIp = etMyIp.getText().toString().trim();

        // The blank check runs before the switch, so tv_details also shows this message when
        // either field is empty.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceIp)) {
            ToastUtils.showShort(mContext, getString(R.string.ip_address_device_name_not_null));
            return;
        }

        switch (view.getId()) {
            case R.id.tv_details:
                break;
            case R.id.btn_save:
                isContinueSave = false;
                if (isChooseH323) {

                    // The token is read through SpUtils on every click rather than cached in the
                    // activity.
                    mAddH323DevicePresenter.addH323Device(SpUtils.getToken(mContext), deviceName, deviceIp);
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.cant_add));
                }
                break;
            case R.id.btn_save_next:
                isContinueSave = true;
                if (isChooseH323) {
                    mAddH323DevicePresenter.addH323Device(SpUtils.getToken(mContext), deviceName, deviceIp);

                } else {
                    ToastUtils.showShort(mContext, getString(R.string.cant_add));
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onAddH323DeviceSuccess(BaseBean baseBean) {
        ToastUtils.showShort(mContext, getString(R.string.add_success));

        // isContinueSave holds the value from the last click; for example, btn_save_next sets it
        // true, so a success here clears both fields instead of finishing.
        if (!isContinueSave) {
            AppManager.getAppManager().finishActivity();

        } else {
            etMyIp.setText("");
            etMyName.setText("");
        }
    }
}
