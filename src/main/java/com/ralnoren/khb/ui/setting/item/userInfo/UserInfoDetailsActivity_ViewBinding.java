/*
 * Wires UserInfoDetailsActivity to its layout. It finds six views by id and assigns them to the
 * activity's fields, and hooks five clickable rows to the activity's single onViewClicked handler.
 * Each clickable view is also kept in a field here so unbind can detach its listener; unbind then
 * clears the activity's fields and these references. The one-argument constructor uses the
 * activity's decor view as the root to search.
 */
package com.ralnoren.khb.ui.setting.item.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class UserInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoDetailsActivity target;

  /**
   * These five views are held only so unbind can remove their click listeners.
   */
  private View llHeaderUserInfoView;
  private View llNameUserInfoView;
  private View llCompanyNameView;
  private View llPasswordUserInfoView;
  private View btnFinishView;

  @UiThread
  public UserInfoDetailsActivity_ViewBinding(UserInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDetailsActivity_ViewBinding(final UserInfoDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each one is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'tvConfId'", TextView.class);
    target.activitySettingUserInfo = Utils.findRequiredViewAsType(source, R.id.activity_setting_user_info, "field 'activitySettingUserInfo'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // findRequiredView fails with the quoted method name in its message if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_header_user_info, "method 'onViewClicked'");
    llHeaderUserInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to doClick. doClick forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name_user_info, "method 'onViewClicked'");
    llNameUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_name, "method 'onViewClicked'");
    llCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password_user_info, "method 'onViewClicked'");
    llPasswordUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDetailsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvConfId = null;
    target.activitySettingUserInfo = null;
    target.headerView = null;

    // Removing each listener cuts the link from the view back to the activity through the
    // anonymous listener, which holds the final target.
    llHeaderUserInfoView.setOnClickListener(null);
    llHeaderUserInfoView = null;
    llNameUserInfoView.setOnClickListener(null);
    llNameUserInfoView = null;
    llCompanyNameView.setOnClickListener(null);
    llCompanyNameView = null;
    llPasswordUserInfoView.setOnClickListener(null);
    llPasswordUserInfoView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
