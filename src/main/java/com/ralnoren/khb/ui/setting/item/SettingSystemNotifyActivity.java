/*
 * Shows the system notification screen, which here holds only a header. onCreate binds the header
 * view, gives it a title and back text, and makes its left button close the screen through
 * AppManager.
 */
package com.ralnoren.khb.ui.setting.item;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.widget.Common.HeaderView;

public class SettingSystemNotifyActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_system_notify);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, because headerView is null until then; the empty
     * onRightClick makes the right button do nothing.
     */
    private void initView() {
        headerView.setHeader(getString(R.string.system_notifi)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }
}
