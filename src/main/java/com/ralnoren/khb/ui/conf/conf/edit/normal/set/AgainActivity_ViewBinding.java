/*
 * Connects AgainActivity's layout views to its fields: five check images, five rows, the header
 * and the root layout. Each row is looked up, cast to LinearLayout, stored in the activity and
 * given a debouncing click listener. That listener forwards to onViewClicked, which switches on
 * the view's id to choose the option. The row views are also kept privately so unbind can strip
 * their listeners after clearing the activity's fields. unbind may be called only once.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AgainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding was already released.
   */
  private AgainActivity target;

  /**
   * Held only for unbind, which needs the exact views whose listeners it set.
   */
  private View llTime1ClickView;

  private View llTime2ClickView;

  private View llTime3ClickView;

  private View llTime4ClickView;

  private View llTime5ClickView;

  @UiThread
  public AgainActivity_ViewBinding(AgainActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainActivity_ViewBinding(final AgainActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing from the layout or the view has a different type,
    // so a layout mismatch fails here at bind time.
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag_1, "field 'flag1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_1, "field 'llTime1' and method 'onViewClicked'");
    target.llTime1 = Utils.castView(view, R.id.ll_time_1, "field 'llTime1'", LinearLayout.class);
    llTime1ClickView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag2 = Utils.findRequiredViewAsType(source, R.id.flag_2, "field 'flag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_2, "field 'llTime2' and method 'onViewClicked'");
    target.llTime2 = Utils.castView(view, R.id.ll_time_2, "field 'llTime2'", LinearLayout.class);
    llTime2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag3 = Utils.findRequiredViewAsType(source, R.id.flag_3, "field 'flag3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_3, "field 'llTime3' and method 'onViewClicked'");
    target.llTime3 = Utils.castView(view, R.id.ll_time_3, "field 'llTime3'", LinearLayout.class);
    llTime3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag4 = Utils.findRequiredViewAsType(source, R.id.flag_4, "field 'flag4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_4, "field 'llTime4' and method 'onViewClicked'");
    target.llTime4 = Utils.castView(view, R.id.ll_time_4, "field 'llTime4'", LinearLayout.class);
    llTime4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag5 = Utils.findRequiredViewAsType(source, R.id.flag_5, "field 'flag5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_5, "field 'llTime5' and method 'onViewClicked'");
    target.llTime5 = Utils.castView(view, R.id.ll_time_5, "field 'llTime5'", LinearLayout.class);
    llTime5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header and root layout take no clicks here; the activity wires the header's buttons
    // itself through HeaderView's own listener.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.activitySetConfFragmentAgain = Utils.findRequiredViewAsType(source, R.id.activity_set_conf_fragment_again, "field 'activitySetConfFragmentAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainActivity target = this.target;
    // Fails fast on a second unbind, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag1 = null;
    target.llTime1 = null;
    target.flag2 = null;
    target.llTime2 = null;
    target.flag3 = null;
    target.llTime3 = null;
    target.flag4 = null;
    target.llTime4 = null;
    target.flag5 = null;
    target.llTime5 = null;
    target.headerView = null;
    target.activitySetConfFragmentAgain = null;

    // Each stored row view drops its listener, which references the activity, and then the
    // reference itself is released.
    llTime1ClickView.setOnClickListener(null);
    llTime1ClickView = null;
    llTime2ClickView.setOnClickListener(null);
    llTime2ClickView = null;
    llTime3ClickView.setOnClickListener(null);
    llTime3ClickView = null;
    llTime4ClickView.setOnClickListener(null);
    llTime4ClickView = null;
    llTime5ClickView.setOnClickListener(null);
    llTime5ClickView = null;
  }
}
