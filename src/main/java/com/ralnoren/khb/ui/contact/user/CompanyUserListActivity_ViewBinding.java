/*
 * Binds and later releases the single frame container field of CompanyUserListActivity.
 */
package com.ralnoren.khb.ui.contact.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class CompanyUserListActivity_ViewBinding implements Unbinder {
  private CompanyUserListActivity target;

  @UiThread
  public CompanyUserListActivity_ViewBinding(CompanyUserListActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyUserListActivity_ViewBinding(CompanyUserListActivity target, View source) {
    this.target = target;

    // Throws if R.id.fragment is absent or is not a FrameLayout, naming the field in the message.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyUserListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
