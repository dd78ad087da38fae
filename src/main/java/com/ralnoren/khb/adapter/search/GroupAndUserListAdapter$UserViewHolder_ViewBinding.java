/*
 * Binds GroupAndUserListAdapter's user-row holder to the same six view ids the group binding uses:
 * circle image, text avatar, title, root, section header and section title. Construction happens
 * on the UI thread. unbind detaches every field and may run only once.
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

public class GroupAndUserListAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private GroupAndUserListAdapter.UserViewHolder target;

  @UiThread
  public GroupAndUserListAdapter$UserViewHolder_ViewBinding(
      GroupAndUserListAdapter.UserViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw with the quoted field name
    // in the error.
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
    GroupAndUserListAdapter.UserViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with IllegalStateException.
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
