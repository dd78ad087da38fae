/*
 * Wires ConfFragment's views: it finds fl_share, tab_layout and vp_content and stores them in the
 * fragment's fields, then attaches click listeners on fl_share and fl_web_company that both call
 * onViewClicked. The clicked views are kept so unbind can detach their listeners. unbind also
 * clears the fields and the target, and throws IllegalStateException if it is called twice.
 */
package com.ralnoren.khb.ui.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class ConfFragment_ViewBinding implements Unbinder {
  private ConfFragment target;

  private View flShareView;

  private View webCompanyView;

  @UiThread
  public ConfFragment_ViewBinding(final ConfFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    flShareView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_web_company, "method 'onViewClicked'");
    webCompanyView = view;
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
    ConfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flShare = null;
    target.tabLayout = null;
    target.vpContent = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after the
    // bindings are cleared.
    flShareView.setOnClickListener(null);
    flShareView = null;
    webCompanyView.setOnClickListener(null);
    webCompanyView = null;
  }
}
