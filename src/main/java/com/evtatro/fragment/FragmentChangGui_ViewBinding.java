/*
 * Fills the view fields of a FragmentChangGui from an inflated layout and clears them again. The
 * constructor looks up each required view by id in source and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws IllegalStateException when a view is missing or has
 * another type. unbind nulls every field and may run only once.
 */
package com.evtatro.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FragmentChangGui_ViewBinding implements Unbinder {
  private FragmentChangGui target;

  /**
   * Keeps the target so unbind can clear the same fragment's fields.
   */
  public FragmentChangGui_ViewBinding(FragmentChangGui target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.remote_fanzhuan, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.rg, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.rg_choose_county, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'tv5'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.mTvCancel, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.mTvChatUnread, "field 'rl3'", RelativeLayout.class);
    target.rlRestart = Utils.findRequiredViewAsType(source, R.id.nbutton, "field 'rlRestart'", RelativeLayout.class);
    target.rlQuite = Utils.findRequiredViewAsType(source, R.id.name, "field 'rlQuite'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentChangGui target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rlRestart = null;
    target.rlQuite = null;
  }
}
