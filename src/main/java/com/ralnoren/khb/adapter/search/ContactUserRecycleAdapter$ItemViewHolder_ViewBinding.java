/*
 * Fills the five view fields of ContactUserRecycleAdapter's item holder from a row view and later
 * clears them. The constructor runs on the UI thread with a view inflated from the item layout.
 * unbind may be called only once, and after it the holder no longer references its views.
 */
package com.ralnoren.khb.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class ContactUserRecycleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ContactUserRecycleAdapter.ItemViewHolder target;

  @UiThread
  public ContactUserRecycleAdapter$ItemViewHolder_ViewBinding(
      ContactUserRecycleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // civHeader is looked up as a plain ImageView, so any ImageView subclass in the layout passes
    // the type check.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUserRecycleAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice: target is nulled right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvFlag = null;
    target.llItemContent = null;
  }
}
