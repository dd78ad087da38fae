/*
 * Connects SettingFragment's fields to views inside its inflated layout and sends clicks on the
 * header and every settings row to onViewClicked. unbind undoes all of this. The constructor takes
 * the fragment and the root view that ButterKnife.bind received in onCreateView. It looks each
 * view up by id and fails if a required one is missing. Every clickable view is also kept in a
 * field of its own, so unbind can remove its listener. The bindings are meant to be made once per
 * view creation and cleared exactly once.
 */
package com.ralnoren.khb.ui.setting;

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

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Each of these fields holds one clickable view found in the constructor. The header layout is
   * also assigned to llHeader, while the other rows are click targets only and have no field in
   * the fragment.
   */
  private View view2131296595;

  private View view2131296686;

  private View view2131296680;

  private View view2131296705;

  private View view2131296692;

  private View view2131296699;

  private View view2131296702;

  private View view2131296700;

  private View view2131296703;

  private View view2131296677;

  private View view2131296778;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The header row is both a bound field and a click target. Tapping it reaches the ll_header
    // case, which opens UserInfoDetailsActivity.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only display data and get no listeners. They are the views that refreshUserInfo
    // and initData write to.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvMultiLanguage = Utils.findRequiredViewAsType(source, R.id.tv_multi_language, "field 'tvMultiLanguage'", TextView.class);
    // From here on, each row is looked up only to attach a click listener. The message names just
    // the method, because no field receives the view.
    view = Utils.findRequiredView(source, R.id.ni_account_vip, "method 'onViewClicked'");
    view2131296686 = view;
    // Like every listener here, this one forwards the clicked view to onViewClicked. That method
    // tells the rows apart by view id, so all eleven listeners can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_account_info, "method 'onViewClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_system_notify, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_conf_setting, "method 'onViewClicked'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_message_notify, "method 'onViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_order, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_my_money, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_plan, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_about, "method 'onViewClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The language row opens SetMultiLanguageActivity. The label tvMultiLanguage inside it is
    // bound separately above.
    view = Utils.findRequiredView(source, R.id.rl_multi_language, "method 'onViewClicked'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws. SettingFragment calls unbind only from onDestroyView, so each
    // binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code that runs after onDestroyView sees null views. This is why
    // refreshUserInfo checks each view before writing.
    target.llHeader = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.headerView = null;
    target.tvMultiLanguage = null;

    // Each stored view has its listener removed before its field is dropped. After this, a click
    // on a detached view no longer reaches the fragment.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
