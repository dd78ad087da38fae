/*
 * Binds the views of a conference row holder to its fields and clears them again. The constructor
 * looks up each view by id in the row's layout and casts it to the field's type. unbind drops the
 * reference to the holder and nulls every field it set. ButterKnife.bind in the holder's
 * constructor reaches this class through the holder's class name with _ViewBinding appended.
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

public class ConfListAdapter$ConfViewHoler_ViewBinding implements Unbinder {
  private ConfListAdapter.ConfViewHoler target;

  @UiThread
  public ConfListAdapter$ConfViewHoler_ViewBinding(ConfListAdapter.ConfViewHoler target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing from the layout, so
    // every id here must exist in item_recycler_view with a matching view class.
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
    ConfListAdapter.ConfViewHoler target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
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
