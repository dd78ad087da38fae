/*
 * Connects SupportCenterActivity's annotated fields and its onViewClicked handler to views in the
 * inflated layout, and clears them again on unbind. The constructor looks up each required view
 * under the given root and assigns the four fields. It also attaches debouncing click listeners to
 * the two buttons that forward to onViewClicked. The button views are kept so that unbind can
 * detach their listeners.
 */
package com.ralnoren.khb.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class SupportCenterActivity_ViewBinding implements Unbinder {
  private SupportCenterActivity target;

  /**
   * Holds the add-user button so unbind can remove its listener.
   */
  private View view2131296335;

  private View view2131296343;

  @UiThread
  public SupportCenterActivity_ViewBinding(SupportCenterActivity target) {
    // Uses the window's decor view as the root, so it only finds views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportCenterActivity_ViewBinding(final SupportCenterActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
    target.niConfid = Utils.findRequiredViewAsType(source, R.id.ni_confid, "field 'niConfid'", NormalItemView.class);
    target.niConfMsg = Utils.findRequiredViewAsType(source, R.id.ni_conf_msg, "field 'niConfMsg'", NormalItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_user, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_conf, "method 'onViewClicked'");
    view2131296343 = view;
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
    SupportCenterActivity target = this.target;
    // Unbinding works only once, because target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niTitle = null;
    target.niConfid = null;
    target.niConfMsg = null;

    // Removes the listeners and drops the button references so that neither keeps the activity
    // reachable.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
