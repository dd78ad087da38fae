/*
 * Assigns the five view fields of a ContactGroupListAdapter group-row holder from the row's view
 * and clears them on unbind. All lookups happen in the constructor, so a row layout missing any of
 * these ids fails as soon as the holder is created.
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

public class ContactGroupListAdapter$ConfGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; any later call then throws.
   */
  private ContactGroupListAdapter.ConfGroupViewHolder target;

  @UiThread
  public ContactGroupListAdapter$ConfGroupViewHolder_ViewBinding(
      ContactGroupListAdapter.ConfGroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactGroupListAdapter.ConfGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvTopTitle = null;
    target.llTop = null;
    target.ivHeader = null;
    target.tvTitle = null;
    target.llItemContent = null;
  }
}
