/*
 * Shows the signed-in user's account details read from local preferences (nickname, role and a
 * user type label) and opens the name editor when the name row is tapped. ButterKnife binds the
 * views in onCreate. The header's back button closes the screen through AppManager. The rows are
 * filled in onResume, not onCreate, so any change to the stored user info made while away shows up
 * when the user returns.
 */
package com.ralnoren.khb.ui.setting.item;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.ui.setting.item.userInfo.UserInfoNameActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

/**
 * 账号信息界面
 */
public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_name)
    NormalItemView niName;
    @BindView(R.id.ni_role)
    NormalItemView niRole;
    @BindView(R.id.ni_type)
    NormalItemView niType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);

        initHeader();

    }

    /**
     * 顶部栏初始化
     */
    private void initHeader() {
        //动作栏
        headerView.setHeader(getString(R.string.account_info))
                .setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so the rows always reflect the stored info at the moment the
        // screen comes back into view.
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        niName.setTvSubName(userInfo.getNickname());
        niRole.setTvSubName(userInfo.getRole());
        // Premium codes map to type labels: "1" is normal, "2" is profession and "3" is
        // collaborative. Any other value leaves the row's text as it was. getPremium() must not
        // return null, because a switch on a null String throws NullPointerException.
        switch (userInfo.getPremium()) {
            case "1":
                niType.setTvSubName(getString(R.string.normal_user));
                break;
            case "2":
                niType.setTvSubName(getString(R.string.profession_user));
                break;
            case "3":
                niType.setTvSubName(getString(R.string.collaborative_user));
                break;
        }

    }

    @OnClick(R.id.ni_name)
    public void onViewClicked() {
        startActivity(new Intent(mContext, UserInfoNameActivity.class));
    }
}
