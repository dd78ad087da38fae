/*
 * Assigns the four views of a device-list row to the fields of a DeviceListAdapter.ItemViewHolder
 * and nulls them again in unbind. The holder's ButterKnife.bind call builds it from the row view.
 * A missing id or a view of the wrong type fails in the constructor.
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

public class DeviceListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ItemViewHolder target;

  @UiThread
  public DeviceListAdapter$ItemViewHolder_ViewBinding(DeviceListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llTop = null;
    target.tvTitle = null;
    target.llRoot = null;
  }
}
