/*
 * Shows one device's name as the header title and its IP as text, both read from the "name" and
 * "ip" extras that ContactDeviceListFragment puts on the intent. The send button only shows a
 * toast with the call-device text followed by the IP. The back button finishes the current
 * activity through AppManager.
 */
package com.ralnoren.khb.ui.contact.device;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

public class H323DeviceDetailsActivity extends BaseActivity {
    @BindView(R.id.rb_h323)
    RadioButton rbH323;
    @BindView(R.id.rb_sip)
    RadioButton rbSip;
    @BindView(R.id.rg_choose_device)
    RadioGroup rgChooseDevice;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.header_view)
    HeaderView headerView;

    private String mIp;
    private String mDeviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h323_device_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when an extra is missing, and that null is passed on to the
        // header and the IP text unchanged.
        mDeviceName = getIntent().getStringExtra("name");
        mIp = getIntent().getStringExtra("ip");
        headerView.setHeader(mDeviceName)
                .setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
        tvIp.setText(mIp);
    }


    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // The message is the string resource followed directly by the IP, with no separator added
        // here.
        ToastUtils.showShort(mContext, getString(R.string.call_device_ip) + mIp);
    }
}
