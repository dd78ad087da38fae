/*
 * Connects PadActivitySet's annotated fields to views found by id in a view tree, and routes
 * clicks on eight of those views to its onClickView. The constructor looks up each view, casts it
 * to the field's type and stores it in the activity. For clickable views it also keeps the view in
 * its own field, so unbind can detach the listener later. unbind reverses the work once: it nulls
 * the activity's fields, clears the listeners and drops its target, so a second call throws.
 */
package com.evtatro.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class PadActivitySet_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private PadActivitySet target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  private View viewRl5;

  private View viewRl6;

  private View viewRl7;

  private View viewRl8;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  @UiThread
  public PadActivitySet_ViewBinding(PadActivitySet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Any required id that is missing, or a view of the wrong class,
   * stops binding with an exception whose message names the field.
   */
  @UiThread
  public PadActivitySet_ViewBinding(final PadActivitySet target, View source) {
    this.target = target;

    // Reused for each clickable entry: looked up once, cast into the activity's field, kept in a
    // viewRl field, then given its listener.
    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tv1'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.rl_8, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTopSetting, "field 'rl1' and method 'onClickView'");
    target.rl1 = Utils.castView(view, R.id.mTopSetting, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onClickView twice. Every entry forwards the clicked view unchanged, and onClickView
    // tells the entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'rl2' and method 'onClickView'");
    target.rl2 = Utils.castView(view, R.id.mTvCancel, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.img_err_right, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvChatUnread, "field 'rl3' and method 'onClickView'");
    target.rl3 = Utils.castView(view, R.id.mTvChatUnread, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvDate, "field 'rl4' and method 'onClickView'");
    target.rl4 = Utils.castView(view, R.id.mTvDate, "field 'rl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.img5 = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'img5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvSure, "field 'rl5' and method 'onClickView'");
    target.rl5 = Utils.castView(view, R.id.mTvSure, "field 'rl5'", RelativeLayout.class);
    viewRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.img6 = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'img6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mUserName, "field 'rl6' and method 'onClickView'");
    target.rl6 = Utils.castView(view, R.id.mUserName, "field 'rl6'", RelativeLayout.class);
    viewRl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.img7 = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'img7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mVideoJingXSwitch, "field 'rl7' and method 'onClickView'");
    target.rl7 = Utils.castView(view, R.id.mVideoJingXSwitch, "field 'rl7'", RelativeLayout.class);
    viewRl7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.img8 = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'img8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mVideoRotationSwitch, "field 'rl8' and method 'onClickView'");
    target.rl8 = Utils.castView(view, R.id.mVideoRotationSwitch, "field 'rl8'", RelativeLayout.class);
    viewRl8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'fragment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PadActivitySet target = this.target;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not use them again.
    target.tv1 = null;
    target.tvBack = null;
    target.rl1 = null;
    target.rl2 = null;
    target.ll2 = null;
    target.rl3 = null;
    target.img3 = null;
    target.img4 = null;
    target.rl4 = null;
    target.img5 = null;
    target.rl5 = null;
    target.img6 = null;
    target.rl6 = null;
    target.img7 = null;
    target.rl7 = null;
    target.img8 = null;
    target.rl8 = null;
    target.fragment = null;

    // Each listener captures the activity, so clearing them removes that reference from the views
    // before the fields are dropped.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewRl5.setOnClickListener(null);
    viewRl5 = null;
    viewRl6.setOnClickListener(null);
    viewRl6 = null;
    viewRl7.setOnClickListener(null);
    viewRl7 = null;
    viewRl8.setOnClickListener(null);
    viewRl8 = null;
  }
}
