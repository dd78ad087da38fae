/*
 * Looks up the six views of a department user row by id in the inflated view, stores them on the
 * ItemViewHolder, and nulls them all on unbind. The lookups throw if an id is missing or a view
 * has another type, so item_department_user_list must carry every one of these ids.
 */
package com.ralnoren.khb.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class UserListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.ItemViewHolder target;

  @UiThread
  public UserListAdapter$ItemViewHolder_ViewBinding(UserListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvHeaderContent = Utils.findRequiredViewAsType(source, R.id.tv_header_content, "field 'tvHeaderContent'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ItemViewHolder target = this.target;
    // Because target is nulled right after this check, a holder can be unbound only once; a second
    // call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvRole = null;
    target.tvHeaderContent = null;
    target.llHeader = null;
  }
}
