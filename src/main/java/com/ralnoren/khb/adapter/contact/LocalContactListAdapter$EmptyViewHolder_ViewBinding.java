/*
 * Looks up the empty-state row's image and notice text by id in the inflated view and stores them
 * on the EmptyViewHolder. unbind drops both references and works once only: a second call finds
 * the target already null and throws IllegalStateException.
 */
package com.ralnoren.khb.adapter.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class LocalContactListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private LocalContactListAdapter.EmptyViewHolder target;

  @UiThread
  public LocalContactListAdapter$EmptyViewHolder_ViewBinding(LocalContactListAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // empty layout must carry both ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvEmptyNotify = Utils.findRequiredViewAsType(source, R.id.tv_empty_notify, "field 'tvEmptyNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalContactListAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvEmptyNotify = null;
  }
}
