/*
 * Shows one local contact from the intent extras: the name as the header and title, the mobile
 * number in the phone row, and the name's last two characters as avatar text. Tapping the phone
 * row opens the dialer with the number filled in.
 */
package com.ralnoren.khb.ui.contact.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.Common.HeaderView;

public class LocalContactDetailsActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_title_image)
    TextView tvHeaderTitleImage;
    @BindView(R.id.tv_header_company)
    TextView tvHeaderCompany;
    @BindView(R.id.tv_list_phone)
    TextView tvListPhone;
    @BindView(R.id.tv_list_phone_1)
    TextView tvListPhone1;
    private String mName;
    private String mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_contact_details);
        ButterKnife.bind(this);
        // Both extras are read with no fallback; initView calls mName.length(), so a missing name
        // throws NullPointerException.
        mName = getIntent().getStringExtra("name");
        mMobile = getIntent().getStringExtra("mobile");
        initView();

    }

    private void initView() {
        headerView.setHeader(mName)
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
        tvHeaderTitle.setText(mName);
        tvListPhone.setText(mMobile);
        // Names of two or more characters show only their last two as avatar text; for example,
        // "ABCD" shows "CD". Shorter names are shown whole.
        if (mName.length() >= 2) {
            tvHeaderTitleImage.setText(mName.substring(mName.length() - 2, mName.length()));

        } else tvHeaderTitleImage.setText(mName);
    }

    private void call(String mobile) {
        // ACTION_DIAL only opens the dialer with the number prefilled, so no call permission is
        // needed and the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        startActivity(intent);
    }


    @OnClick(R.id.ll_item_phone)
    public void onViewClicked() {

        call(mMobile);

    }
}
