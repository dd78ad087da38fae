/*
 * Binds the search and contact rows of ContactUserRecycleAdapter's header to the holder's fields.
 * The constructor fills them from the inflated view, and unbind clears them once.
 */
package com.ralnoren.khb.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class ContactUserRecycleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ContactUserRecycleAdapter.HeaderViewHolder target;

  @UiThread
  public ContactUserRecycleAdapter$HeaderViewHolder_ViewBinding(
      ContactUserRecycleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name goes into that error.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUserRecycleAdapter.HeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llContact = null;
  }
}
