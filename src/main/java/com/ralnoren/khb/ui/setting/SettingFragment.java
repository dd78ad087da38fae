/*
 * Shows the settings tab. The header holds the user's avatar, name, phone and email, read from
 * locally saved user info. Below it are a label for the chosen language and a list of rows that
 * each open a settings screen. Views are bound in onCreateView and released in onDestroyView. The
 * language label is set once per view creation, while the user details are reread on every
 * onResume, so changes saved elsewhere appear when the tab becomes visible again.
 */
package com.ralnoren.khb.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.ui.setting.item.AccountInfoActivity;
import com.ralnoren.khb.ui.setting.item.SetMultiLanguageActivity;
import com.ralnoren.khb.ui.setting.item.SettingConfSettingActivity;
import com.ralnoren.khb.ui.setting.item.SettingMesNotifyActivity;
import com.ralnoren.khb.ui.setting.item.SettingSystemNotifyActivity;
import com.ralnoren.khb.ui.setting.item.about.AboutActivity;
import com.ralnoren.khb.ui.setting.item.plan.SettingPlanActivity;
import com.ralnoren.khb.ui.setting.item.userInfo.UserInfoDetailsActivity;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

public class SettingFragment extends BaseFragment {

  @BindView(R.id.ll_header)
  LinearLayout llHeader;
  @BindView(R.id.iv_header)
  ImageView ivHeader;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_email)
  TextView tvEmail;
  @BindView(R.id.header_view)
  HeaderView headerView;
  @BindView(R.id.tv_multi_language)
  TextView tvMultiLanguage;
  Unbinder unbinder;

  private Context mContext;
  /**
   * Created on the first getInstance call and returned unchanged on every later call, so all
   * callers share one fragment object.
   */
  private static SettingFragment settingFragment;

  public static SettingFragment getInstance() {
    if (settingFragment == null) {
      settingFragment = new SettingFragment();
    }
    return settingFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_setting, container, false);
    // The Unbinder is kept so onDestroyView can clear the bindings. After that, the bound view
    // fields are null.
    unbinder = ButterKnife.bind(this, view);
    // mContext must be set before initData and before onResume, because both read preferences
    // through it. The click handlers also start activities from it.
    mContext = getActivity();
    headerView.setHeader(getString(R.string.set_));
    initData();
    return view;
  }

  private void initData() {
    // Any language other than English or Chinese shows "follow phone system"
    String language = SpUtils.getLocalLanguage(mContext);
    // The two language names are literal text, not resources, so each shows in its own script
    // whatever the app locale is.
    switch (language) {
      case "en":
        tvMultiLanguage.setText("English");
        break;
      case "zh":
        tvMultiLanguage.setText("简体中文");
        break;
      default:
        tvMultiLanguage.setText(R.string.follow_phone_system);
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rereading on every resume lets edits made in UserInfoDetailsActivity or elsewhere show up
    // when the user returns to this tab.
    getUseInfoMes();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.ni_account_vip, R.id.ni_account_info, R.id.ni_system_notify, R.id.ni_conf_setting,
      R.id.ni_message_notify, R.id.ni_order, R.id.ni_my_money, R.id.ni_plan, R.id.ni_about,
      R.id.ll_header, R.id.rl_multi_language})
  public void onViewClicked(View view) {
    // Every row that opens a screen starts it from mContext, the host activity, rather than from
    // the fragment.
    Intent intent;
    switch (view.getId()) {
      case R.id.ni_account_vip:
        break;
      case R.id.ni_about:
        intent = new Intent(mContext, AboutActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.ni_plan:
        intent = new Intent(mContext, SettingPlanActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.ni_message_notify:
        intent = new Intent(mContext, SettingMesNotifyActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.ni_my_money:
        break;
      case R.id.ni_order:
        break;
      case R.id.ni_conf_setting:
        intent = new Intent(mContext, SettingConfSettingActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.ni_system_notify:
        intent = new Intent(mContext, SettingSystemNotifyActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.ll_header:
        intent = new Intent(mContext, UserInfoDetailsActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.ni_account_info:
        intent = new Intent(mContext, AccountInfoActivity.class);
        mContext.startActivity(intent);
        break;
      case R.id.rl_multi_language:
        intent = new Intent(mContext, SetMultiLanguageActivity.class);
        mContext.startActivity(intent);
        break;
      default:
        break;
    }
  }

  private void refreshUserInfo(UserInfoBean userInfoBean) {
    // Each field is written only when its value is non-empty and its view still exists. An empty
    // value leaves whatever the view already shows. The null checks cover calls made after unbind
    // has cleared the views.
    if (!TextUtils.isEmpty(userInfoBean.getFace()) && ivHeader != null) {
      // The stored face value is turned into a full address by PictrueUtils.getImageUrl.
      // icon_header is shown while the image loads.
      Glide.with(mContext)
          .load(PictrueUtils.getImageUrl(userInfoBean.getFace()))
          .apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(ivHeader);
    }
    if (!TextUtils.isEmpty(userInfoBean.getNickname()) && tvName != null) {
      tvName.setText(userInfoBean.getNickname());
    }
    if (!TextUtils.isEmpty(userInfoBean.getMobile()) && tvPhone != null) {
      tvPhone.setText(userInfoBean.getMobile());
    }
    if (!TextUtils.isEmpty(userInfoBean.getEmail()) && tvEmail != null) {
      tvEmail.setText(userInfoBean.getEmail());
    }
  }

  public void getUseInfoMes() {
    // Reads whatever user info SpUtils has saved, such as the map stored after login, and applies
    // it to the header.
    refreshUserInfo(SpUtils.getUserInfo(mContext));
  }

}
