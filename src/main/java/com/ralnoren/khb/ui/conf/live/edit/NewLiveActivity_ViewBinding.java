/*
 * Binds the views of the new-live screen in NewLiveActivity and routes its clicks, using
 * ButterKnife's Utils helpers and click listeners. The constructor looks up eighteen views by id
 * and stores them in the activity's fields. It wires the five clickable rows to the activity's
 * single onViewClicked handler. unbind later reverses this: it clears the activity fields,
 * detaches those five listeners, and refuses to run a second time. The constructor must run after
 * the activity's content view is set, or the required lookups fail.
 */
package com.ralnoren.khb.ui.conf.live.edit;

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

public class NewLiveActivity_ViewBinding implements Unbinder {
  private NewLiveActivity target;

  /**
   * These five View fields exist only so unbind can find and detach the click listeners again.
   * They hold the same objects as the matching typed fields on the activity.
   */
  private View rlStartTimeView;

  private View llTimeLongView;

  private View rlItemAgainView;

  private View niLiveDetailsView;

  private View niItemBannerView;

  @UiThread
  public NewLiveActivity_ViewBinding(NewLiveActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLiveActivity_ViewBinding(final NewLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout change that drops or retypes any of these views fails here at bind time rather than
    // later with a null.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are looked up once as a plain View, then cast for the field and reused for
    // the listener. The description string names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked with the clicked view, so the
        // activity must tell them apart by view id. DebouncingOnClickListener collapses rapid
        // repeat taps into one call.
        target.onViewClicked(p0);
      }
    });
    target.tvConfTime = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tvConfTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_long, "field 'llTimeLong' and method 'onViewClicked'");
    // llTimeLong is cast to RelativeLayout like rlStartTime. castView throws if the layout's view
    // is a different class.
    target.llTimeLong = Utils.castView(view, R.id.ll_time_long, "field 'llTimeLong'", RelativeLayout.class);
    llTimeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItemAgain = Utils.findRequiredViewAsType(source, R.id.tv_item_again, "field 'tvItemAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_again, "field 'rlItemAgain' and method 'onViewClicked'");
    target.rlItemAgain = Utils.castView(view, R.id.rl_item_again, "field 'rlItemAgain'", RelativeLayout.class);
    rlItemAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two item rows are NormalItemView, so the activity's fields for them must keep that type
    // or the cast fails.
    view = Utils.findRequiredView(source, R.id.ni_live_details, "field 'niLiveDetails' and method 'onViewClicked'");
    target.niLiveDetails = Utils.castView(view, R.id.ni_live_details, "field 'niLiveDetails'", NormalItemView.class);
    niLiveDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_item_banner, "field 'niItemBanner' and method 'onViewClicked'");
    target.niItemBanner = Utils.castView(view, R.id.ni_item_banner, "field 'niItemBanner'", NormalItemView.class);
    niItemBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
    target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
    target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
    target.cnivPublicLive = Utils.findRequiredViewAsType(source, R.id.cniv_public_live, "field 'cnivPublicLive'", ChooseNormalItemView.class);
    target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
    target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is already
    // null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeat call is caught by the check above, even though the
    // activity fields are cleared afterwards through the local copy.
    this.target = null;

    target.headerView = null;
    target.etInputContent = null;
    target.tvTime = null;
    target.rlStartTime = null;
    target.tvConfTime = null;
    target.llTimeLong = null;
    target.tvItemAgain = null;
    target.rlItemAgain = null;
    target.niLiveDetails = null;
    target.niItemBanner = null;
    target.cnivHostVideo = null;
    target.cnivMemberVideo = null;
    target.etPassword = null;
    target.etMainPassword = null;
    target.cnivUserOnly = null;
    target.cnivPublicLive = null;
    target.cnivBeforeHost = null;
    target.cnivLiveConf = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it after unbind.
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    llTimeLongView.setOnClickListener(null);
    llTimeLongView = null;
    rlItemAgainView.setOnClickListener(null);
    rlItemAgainView = null;
    niLiveDetailsView.setOnClickListener(null);
    niLiveDetailsView = null;
    niItemBannerView.setOnClickListener(null);
    niItemBannerView = null;
  }
}
