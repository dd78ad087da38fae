/*
 * Assigns the fragment's list and two text views from the inflated layout by id and clears them
 * again on unbind; findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.evtatro.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FragmentSheXiangTou_ViewBinding implements Unbinder {
  private FragmentSheXiangTou target;

  public FragmentSheXiangTou_ViewBinding(FragmentSheXiangTou target, View source) {
    this.target = target;

    target.mListConf2 = Utils.findRequiredViewAsType(source, R.id.mRoomLockSwitch, "field 'mListConf2'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.remote_fanzhuan, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentSheXiangTou target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListConf2 = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
