/*
 * Assigns the seek bar, list and check button from the inflated layout, and gives the check button
 * a click listener that forwards to onClickView; unbind clears the three fields and detaches that
 * listener.
 */
package com.evtatro.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FragmentYangShengQi_ViewBinding implements Unbinder {
  private FragmentYangShengQi target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View rlConfdocView;

  public FragmentYangShengQi_ViewBinding(final FragmentYangShengQi target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.own_psd, "field 'seekBar'", SeekBar.class);
    target.mListConf2 = Utils.findRequiredViewAsType(source, R.id.mRoomLockSwitch, "field 'mListConf2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_confdoc, "field 'tvCheck' and method 'onClickView'");
    target.tvCheck = Utils.castView(view, R.id.rl_confdoc, "field 'tvCheck'", TextView.class);
    rlConfdocView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so near-simultaneous taps give one onClickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentYangShengQi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.mListConf2 = null;
    target.tvCheck = null;

    rlConfdocView.setOnClickListener(null);
    rlConfdocView = null;
  }
}
