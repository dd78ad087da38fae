/*
 * Connects AddContactActivity's header and two LinearLayout rows to views found under a root view,
 * and attaches click handlers to both rows. Both rows pass through a DebouncingOnClickListener
 * into the activity's onViewClicked, which branches on the view id. unbind clears the activity's
 * fields and listeners, and it can run only once.
 */
package com.ralnoren.khb.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View llSearchMobileView;

  private View llMobileListView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // The decor view is the root, so the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_search_mobile, "field 'llSearchMobile' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws otherwise, before the field
    // is set.
    target.llSearchMobile = Utils.castView(view, R.id.ll_search_mobile, "field 'llSearchMobile'", LinearLayout.class);
    llSearchMobileView = view;
    // Debouncing suppresses rapid repeated clicks, so one double tap opens only one dialog or
    // list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile_list, "field 'llMobileList' and method 'onViewClicked'");
    target.llMobileList = Utils.castView(view, R.id.ll_mobile_list, "field 'llMobileList'", LinearLayout.class);
    llMobileListView = view;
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
    AddContactActivity target = this.target;
    // Guards against a second unbind call, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.llSearchMobile = null;
    target.llMobileList = null;

    // Detaching the listeners removes the views' hold on the activity after unbind.
    llSearchMobileView.setOnClickListener(null);
    llSearchMobileView = null;
    llMobileListView.setOnClickListener(null);
    llMobileListView = null;
  }
}
