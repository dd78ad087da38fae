/*
 * Binds the action row holder's title text and root layout by id from the inflated view, and
 * unbind nulls both references. A second unbind throws, because the target is already cleared.
 */
package com.ralnoren.khb.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class UserListAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.AddViewHolder target;

  @UiThread
  public UserListAdapter$AddViewHolder_ViewBinding(UserListAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ll_root is the view UserListAdapter makes clickable for the "-1" and "-2" entries.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_root = null;
  }
}
