/*
 * Connects GroupAndUserListAdapter's group-row holder to six views of its row layout. The
 * constructor assigns each field from the inflated view, and unbind sets them all back to null.
 * The layout must hold a CircleImageView under civ_header, and all six ids match those the
 * user-row binding looks up.
 */
package com.ralnoren.khb.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupAndUserListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GroupAndUserListAdapter.GroupViewHolder target;

  @UiThread
  public GroupAndUserListAdapter$GroupViewHolder_ViewBinding(
      GroupAndUserListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view class, and it names the field
    // in the message.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAndUserListAdapter.GroupViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.llRoot = null;
    target.llHeader = null;
    target.tvTitleName = null;
  }
}
