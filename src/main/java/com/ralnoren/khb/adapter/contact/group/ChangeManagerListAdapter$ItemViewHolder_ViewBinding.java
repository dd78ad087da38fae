/*
 * Binds the five views of a ChangeManagerListAdapter.ItemViewHolder from its inflated item layout
 * and clears them again on unbind. The constructor fills the holder's fields and unbind nulls
 * those same fields, so the two must always list the same views.
 */
package com.ralnoren.khb.adapter.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class ChangeManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChangeManagerListAdapter.ItemViewHolder target;

  @UiThread
  public ChangeManagerListAdapter$ItemViewHolder_ViewBinding(ChangeManagerListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view is
    // not of the given class, so the item layout must contain all five ids.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeManagerListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvFlag = null;
    target.llItemContent = null;
  }
}
