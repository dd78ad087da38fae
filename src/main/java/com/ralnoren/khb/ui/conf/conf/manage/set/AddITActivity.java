/*
 * Screen for an IT or panel device whose header title and details link depend on the integer
 * 'number' extra from the launching intent. The details link opens ITDetailsActivity and passes
 * that number on as 'flag'. Both save buttons only show the cant_add message.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

@Deprecated
public class AddITActivity extends BaseActivity {


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_my_name)
    EditText etMyName;

    /**
     * Header titles: the first for the IT terminals ("number" 0 to 4), the second for the seewo
     * panels (5 and 6).
     */
    String[] mTitles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_it);
        ButterKnife.bind(this);
        // Built after setContentView and before initHeader, which indexes into this array.
        mTitles = new String[]{getString(R.string.add_smart_device), getString(R.string.add_smart_2_device)};

        initHeader();
    }

    /**
     * The header index is 0 for number below 5 and 1 otherwise; for example, 3 gives the first
     * title and 6 the second, so any value, negatives included, stays within the two entries.
     */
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
        // A missing extra defaults to 0.
        headerView.setHeader(mTitles[getIntent().getIntExtra("number", 0) < 5 ? 0 : 1]);
    }

    @OnClick({R.id.tv_details, R.id.btn_save, R.id.btn_save_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_details:
                Intent intent = new Intent(mContext, ITDetailsActivity.class);
                // Reads the extra again with the same default, so a missing 'number' is forwarded
                // as 0.
                intent.putExtra("flag", getIntent().getIntExtra("number", 0));
                startActivity(intent);

                break;
            case R.id.btn_save:
                ToastUtils.showShort(mContext, getString(R.string.cant_add));
                break;
            case R.id.btn_save_next:
                ToastUtils.showShort(mContext, getString(R.string.cant_add));
                break;
        }
    }
}
