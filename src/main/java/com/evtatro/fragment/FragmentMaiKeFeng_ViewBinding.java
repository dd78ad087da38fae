/*
 * Binds four views of an inflated layout into a FragmentMaiKeFeng and sends clicks on its check
 * button to onClickView. The constructor must run before the fragment's init methods touch these
 * fields. unbind clears the fields and the single listener, and throws if called a second time.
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

public class FragmentMaiKeFeng_ViewBinding implements Unbinder {
  private FragmentMaiKeFeng target;

  /**
   * Kept only so that unbind can remove the listener from the check button.
   */
  private View view2131297370;

  public FragmentMaiKeFeng_ViewBinding(final FragmentMaiKeFeng target, View source) {
    this.target = target;

    View view;
    target.skbVolume = Utils.findRequiredViewAsType(source, R.id.own_psd, "field 'skbVolume'", SeekBar.class);
    target.mListConf2 = Utils.findRequiredViewAsType(source, R.id.mRoomLockSwitch, "field 'mListConf2'", RecyclerView.class);
    // The check button is the only clickable view; the fragment's onClickView acts on this id.
    view = Utils.findRequiredView(source, R.id.rl_confdoc, "field 'tvCheck' and method 'onClickView'");
    target.tvCheck = Utils.castView(view, R.id.rl_confdoc, "field 'tvCheck'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Caption over the device list; the fragment shows or hides it depending on whether any input
    // was found.
    target.tvList = Utils.findRequiredViewAsType(source, R.id.rl_wait_info, "field 'tvList'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMaiKeFeng target = this.target;
    // A repeated call throws here, since the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skbVolume = null;
    target.mListConf2 = null;
    target.tvCheck = null;
    target.tvList = null;

    // Removing the listener drops the button's indirect reference to the fragment.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
  }
}
