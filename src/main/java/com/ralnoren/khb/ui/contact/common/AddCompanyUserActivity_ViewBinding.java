/*
 * Connects AddCompanyUserActivity's header field and its three clickable rows to views found under
 * a root view, and undoes that in unbind. Every row click passes through a
 * DebouncingOnClickListener into the activity's single onViewClicked, which branches on the view
 * id. The row views are kept in fields only so that unbind can detach their listeners.
 */
package com.ralnoren.khb.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AddCompanyUserActivity_ViewBinding implements Unbinder {
  private AddCompanyUserActivity target;

  private View llArmView;

  private View llMobileView;

  private View llWexinView;

  @UiThread
  public AddCompanyUserActivity_ViewBinding(AddCompanyUserActivity target) {
    // Uses the window's decor view as the root, so it works only after setContentView has put the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyUserActivity_ViewBinding(final AddCompanyUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type; the quoted
    // description is used in that error message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.ll_arm, "method 'onViewClicked'");
    llArmView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not open two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wexin, "method 'onViewClicked'");
    llWexinView = view;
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
    AddCompanyUserActivity target = this.target;
    // unbind can run only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    llArmView.setOnClickListener(null);
    llArmView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llWexinView.setOnClickListener(null);
    llWexinView = null;
  }
}
