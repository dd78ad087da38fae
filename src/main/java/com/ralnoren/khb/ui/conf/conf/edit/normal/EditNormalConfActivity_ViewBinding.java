/*
 * Wires the views of EditNormalConfActivity's layout into the activity's fields and sends clicks
 * on five of them to its onViewClicked method. The two-argument constructor looks up each required
 * view by id under a root view and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field, so unbind can detach that view's listener later. unbind
 * clears the activity's fields and those listeners, and may run only once per binding.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class EditNormalConfActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditNormalConfActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity's own
   * fields are cleared separately.
   */
  private View rlItemAgainClickView;

  private View rlStartTimeClickView;

  private View llTimeLongClickView;

  private View niItemBannerClickView;

  private View niConfDetailsClickView;

  @UiThread
  public EditNormalConfActivity_ViewBinding(EditNormalConfActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNormalConfActivity_ViewBinding(final EditNormalConfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under source, so a
    // layout without rl_item_again fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.rl_item_again, "field 'rlItemAgain' and method 'onViewClicked'");
    target.rlItemAgain = Utils.castView(view, R.id.rl_item_again, "field 'rlItemAgain'", RelativeLayout.class);
    rlItemAgainClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once. The clicked view is passed on so the activity can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_long, "field 'llTimeLong' and method 'onViewClicked'");
    // Although the field name starts with ll, the view with id ll_time_long must be a
    // RelativeLayout; castView throws if the layout holds another type.
    target.llTimeLong = Utils.castView(view, R.id.ll_time_long, "field 'llTimeLong'", RelativeLayout.class);
    llTimeLongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItemAgain = Utils.findRequiredViewAsType(source, R.id.tv_item_again, "field 'tvItemAgain'", TextView.class);
    target.tvConfTime = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tvConfTime'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ni_item_banner, "field 'niItemBanner' and method 'onViewClicked'");
    target.niItemBanner = Utils.castView(view, R.id.ni_item_banner, "field 'niItemBanner'", NormalItemView.class);
    niItemBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
    target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
    target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
    target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
    target.cnivPublicConf = Utils.findRequiredViewAsType(source, R.id.cniv_public_conf, "field 'cnivPublicConf'", ChooseNormalItemView.class);
    target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
    target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
    // ni_conf_details has no field in the activity. It is looked up only to attach the click
    // listener, which is why unbind has no matching field to clear.
    view = Utils.findRequiredView(source, R.id.ni_conf_details, "method 'onViewClicked'");
    niConfDetailsClickView = view;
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
    EditNormalConfActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind throw instead of touching
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemAgain = null;
    target.rlStartTime = null;
    target.llTimeLong = null;
    target.tvItemAgain = null;
    target.tvConfTime = null;
    target.headerView = null;
    target.etInputContent = null;
    target.tvTime = null;
    target.etPassword = null;
    target.niItemBanner = null;
    target.cnivHostVideo = null;
    target.cnivMemberVideo = null;
    target.cnivUserOnly = null;
    target.cnivBeforeHost = null;
    target.cnivPublicConf = null;
    target.cnivLiveConf = null;
    target.etMainPassword = null;

    // Removing the listeners stops the views holding the anonymous listeners, which reference the
    // activity.
    rlItemAgainClickView.setOnClickListener(null);
    rlItemAgainClickView = null;
    rlStartTimeClickView.setOnClickListener(null);
    rlStartTimeClickView = null;
    llTimeLongClickView.setOnClickListener(null);
    llTimeLongClickView = null;
    niItemBannerClickView.setOnClickListener(null);
    niItemBannerClickView = null;
    niConfDetailsClickView.setOnClickListener(null);
    niConfDetailsClickView = null;
  }
}
