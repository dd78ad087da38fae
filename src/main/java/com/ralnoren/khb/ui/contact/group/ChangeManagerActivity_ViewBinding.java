/*
 * Finds the header and the RecyclerView in ChangeManagerActivity's layout and stores them in its
 * fields. unbind clears them again and can run only once.
 */
package com.ralnoren.khb.ui.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ChangeManagerActivity_ViewBinding implements Unbinder {
  private ChangeManagerActivity target;

  @UiThread
  public ChangeManagerActivity_ViewBinding(ChangeManagerActivity target) {
    // Must be called after setContentView, because the views are looked up under the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeManagerActivity_ViewBinding(ChangeManagerActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeManagerActivity target = this.target;
    // target is cleared before the fields, so any later unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recycleList = null;
  }
}
