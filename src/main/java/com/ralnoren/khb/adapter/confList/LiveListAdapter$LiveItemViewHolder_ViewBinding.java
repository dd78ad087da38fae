/*
 * Binds the eight views of a live-list row to the fields of a LiveListAdapter.LiveItemViewHolder
 * by resource id, and clears them again in unbind. The holder's ButterKnife.bind call creates this
 * binding from the row view. The constructor fills every field or fails. unbind clears the target
 * reference before nulling the fields, so a binding can be released only once.
 */
package com.ralnoren.khb.adapter.confList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class LiveListAdapter$LiveItemViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.LiveItemViewHolder target;

  @UiThread
  public LiveListAdapter$LiveItemViewHolder_ViewBinding(LiveListAdapter.LiveItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name only labels that error message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitleName = Utils.findRequiredViewAsType(source, R.id.ll_title_name, "field 'llTitleName'", LinearLayout.class);
    target.confTime = Utils.findRequiredViewAsType(source, R.id.conf_time, "field 'confTime'", TextView.class);
    target.confName = Utils.findRequiredViewAsType(source, R.id.conf_name, "field 'confName'", TextView.class);
    target.confId = Utils.findRequiredViewAsType(source, R.id.conf_id, "field 'confId'", TextView.class);
    target.confStart = Utils.findRequiredViewAsType(source, R.id.conf_start, "field 'confStart'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.LiveItemViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes unbind one-shot: a second call
    // sees null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.llTitleName = null;
    target.confTime = null;
    target.confName = null;
    target.confId = null;
    target.confStart = null;
    target.ivFlag = null;
    target.llItemContent = null;
  }
}
