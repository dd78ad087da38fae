/*
 * Fills the seven widget fields of the contact row holder by id from the inflated row view, and
 * nulls them all again on unbind. The constructor must run first, and each binding can be unbound
 * only once.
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

public class LocalContactListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LocalContactListAdapter.ItemViewHolder target;

  @UiThread
  public LocalContactListAdapter$ItemViewHolder_ViewBinding(LocalContactListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when a required view is missing
    // or has the wrong type. Every id here must therefore exist in the row layout passed as
    // source.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalContactListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above instead
    // of nulling the holder twice.
    this.target = null;

    target.tvTop = null;
    target.llTop = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvMobile = null;
    target.tvStart = null;
    target.llItemContent = null;
  }
}
