/*
 * Looks up ContactUserAllListActivity's header and recycler view by id, and sets them back to null
 * on unbind, which may run only once.
 */
package com.ralnoren.khb.ui.contact.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ContactUserAllListActivity_ViewBinding implements Unbinder {
  private ContactUserAllListActivity target;

  @UiThread
  public ContactUserAllListActivity_ViewBinding(ContactUserAllListActivity target) {
    // The decor view covers the whole window, so both views are found once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUserAllListActivity_ViewBinding(ContactUserAllListActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // Fails with a message naming recycleList if the id is missing or the view is not a
    // RecyclerView.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUserAllListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.headerView = null;
    target.recycleList = null;
  }
}
