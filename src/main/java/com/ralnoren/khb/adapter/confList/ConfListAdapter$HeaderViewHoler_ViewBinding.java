/*
 * Binds the ten views of the conference list header holder to its fields and clears them on
 * unbind. The constructor resolves each id against the header layout and casts it to the field's
 * type, including the ImageTextView shortcut tiles. unbind detaches the holder and nulls each
 * field in turn. ButterKnife.bind in HeaderViewHoler's constructor reaches this class by the
 * holder's class name.
 */
package com.ralnoren.khb.adapter.confList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.ImageTextView;

public class ConfListAdapter$HeaderViewHoler_ViewBinding implements Unbinder {
  private ConfListAdapter.HeaderViewHoler target;

  @UiThread
  public ConfListAdapter$HeaderViewHoler_ViewBinding(ConfListAdapter.HeaderViewHoler target,
      View source) {
    this.target = target;

    // Each id must exist in item_recycler_view_header with a matching view class; otherwise
    // binding throws and the header row cannot be created.
    target.tvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'tvConfId'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvSendJoin = Utils.findRequiredViewAsType(source, R.id.tv_send_join, "field 'tvSendJoin'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.itvJoinConf = Utils.findRequiredViewAsType(source, R.id.itv_join_conf, "field 'itvJoinConf'", ImageTextView.class);
    target.itvCreateConf = Utils.findRequiredViewAsType(source, R.id.itv_create_conf, "field 'itvCreateConf'", ImageTextView.class);
    target.itvNewLive = Utils.findRequiredViewAsType(source, R.id.itv_new_live, "field 'itvNewLive'", ImageTextView.class);
    target.itvDepartmentBook = Utils.findRequiredViewAsType(source, R.id.itv_department_book, "field 'itvDepartmentBook'", ImageTextView.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    target.tvControllerStart = Utils.findRequiredViewAsType(source, R.id.tv_controller_start, "field 'tvControllerStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfListAdapter.HeaderViewHoler target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfId = null;
    target.tvStart = null;
    target.tvSendJoin = null;
    target.tvEdit = null;
    target.itvJoinConf = null;
    target.itvCreateConf = null;
    target.itvNewLive = null;
    target.itvDepartmentBook = null;
    target.llSupport = null;
    target.tvControllerStart = null;
  }
}
