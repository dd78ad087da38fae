/*
 * Connects each view field of a FindLiveListAdapter item holder to the view with the matching id
 * inside the item's root view, and clears those fields again on unbind. All lookups happen in the
 * constructor, so a row layout missing one of these ids, or holding a view of another class, fails
 * when the holder is built rather than when the field is first used.
 */
package com.ralnoren.khb.adapter.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FindLiveListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; it is null afterwards, which is how a second unbind
   * is detected.
   */
  private FindLiveListAdapter.ItemViewHolder target;

  @UiThread
  public FindLiveListAdapter$ItemViewHolder_ViewBinding(FindLiveListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, if the id is absent from source
    // or the view found is not of the given class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvConfName = Utils.findRequiredViewAsType(source, R.id.tv_conf_name, "field 'tvConfName'", TextView.class);
    target.tvConfTime = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tvConfTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.confStart = Utils.findRequiredViewAsType(source, R.id.conf_start, "field 'confStart'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLiveListAdapter.ItemViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvTitleName = null;
    target.ivHeader = null;
    target.tvConfName = null;
    target.tvConfTime = null;
    target.tvUserName = null;
    target.confStart = null;
    target.ivFlag = null;
    target.llItemContent = null;
  }
}
