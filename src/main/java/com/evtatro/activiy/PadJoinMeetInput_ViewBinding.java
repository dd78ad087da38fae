/*
 * Binds the keypad activity's fields to views and routes their clicks to its onClickView. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. Clickable views also get a debouncing listener and are kept in a field, so unbind can
 * detach them later. unbind undoes this once by clearing the target's view fields and removing
 * every listener, and a second call throws.
 */
package com.evtatro.activiy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

/**
 * Holds the activity until unbind, and a non-null target also marks the binding as still live.
 */
public class PadJoinMeetInput_ViewBinding implements Unbinder {
  private PadJoinMeetInput target;

  /**
   * Each keeps the exact view that received a listener, so unbind can remove that listener without
   * looking the view up again.
   */
  private View tv1ClickView;
  private View tv2ClickView;
  private View tv3ClickView;
  private View tv4ClickView;
  private View tv5ClickView;
  private View tv6ClickView;
  private View tv7ClickView;
  private View tv8ClickView;
  private View tv9ClickView;
  private View tv0ClickView;
  private View tvhuituiClickView;
  private View tvconfirmClickView;
  private View tvJoinClickView;
  private View rlCloseClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. The content must already be set, as it is after setContentView in onCreate.
   */
  public PadJoinMeetInput_ViewBinding(PadJoinMeetInput target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id here must match the case in onClickView for the same view, because the listener
   * forwards the view and the switch routes by its id. findRequiredView and castView throw
   * IllegalStateException naming the field when a view is missing or has the wrong type, so a
   * layout lacking one of these ids fails at bind time.
   */
  public PadJoinMeetInput_ViewBinding(final PadJoinMeetInput target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remark, "field 'tv1' and method 'onClickView'");
    target.tv1 = Utils.castView(view, R.id.remark, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    // The listener captures target, which is why unbind removes it. DebouncingOnClickListener
    // filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_fanzhuan, "field 'tv2' and method 'onClickView'");
    target.tv2 = Utils.castView(view, R.id.remote_fanzhuan, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg, "field 'tv3' and method 'onClickView'");
    target.tv3 = Utils.castView(view, R.id.rg, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_choose_county, "field 'tv4' and method 'onClickView'");
    target.tv4 = Utils.castView(view, R.id.rg_choose_county, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightArrow, "field 'tv5' and method 'onClickView'");
    target.tv5 = Utils.castView(view, R.id.rightArrow, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, butterknife.R.id.right_icon, "field 'tv6' and method 'onClickView'");
    target.tv6 = Utils.castView(view, butterknife.R.id.right_icon, "field 'tv6'", TextView.class);
    tv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_name, "field 'tv7' and method 'onClickView'");
    target.tv7 = Utils.castView(view, R.id.right_name, "field 'tv7'", TextView.class);
    tv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_user_icon_view, "field 'tv8' and method 'onClickView'");
    target.tv8 = Utils.castView(view, R.id.right_user_icon_view, "field 'tv8'", TextView.class);
    tv8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContent, "field 'tv9' and method 'onClickView'");
    target.tv9 = Utils.castView(view, R.id.rlContent, "field 'tv9'", TextView.class);
    tv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_yaw, "field 'tv0' and method 'onClickView'");
    target.tv0 = Utils.castView(view, R.id.relative_yaw, "field 'tv0'", TextView.class);
    tv0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record2, "field 'tvhuitui' and method 'onClickView'");
    target.tvhuitui = Utils.castView(view, R.id.rl_record2, "field 'tvhuitui'", TextView.class);
    tvhuituiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find, "field 'tvconfirm' and method 'onClickView'");
    target.tvconfirm = Utils.castView(view, R.id.rl_find, "field 'tvconfirm'", TextView.class);
    tvconfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'tvJoin' and method 'onClickView'");
    target.tvJoin = Utils.castView(view, R.id.rl_start_time, "field 'tvJoin'", TextView.class);
    tvJoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These four views are bound without a click listener, so they need no ClickView field, and
    // unbind only clears them on the target.
    target.tvnum = Utils.findRequiredViewAsType(source, org.litepal.R.id.search_go_btn, "field 'tvnum'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.img_err, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.img_err_right, "field 'll2'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.rl_8, "field 'tvBack'", TextView.class);
    // rlClose is cast to RelativeLayout to match its field type, and its click reaches the case
    // that finishes the activity.
    view = Utils.findRequiredView(source, R.id.map_view, "field 'rlClose' and method 'onClickView'");
    target.rlClose = Utils.castView(view, R.id.map_view, "field 'rlClose'", RelativeLayout.class);
    rlCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then cleared first, so any later call hits the null check and throws
    // instead of unbinding twice.
    PadJoinMeetInput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so unbind must follow their last use,
    // including the delayed focus message.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.tvhuitui = null;
    target.tvconfirm = null;
    target.tvJoin = null;
    target.tvnum = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvBack = null;
    target.rlClose = null;

    // Removing each listener drops the view's hold on the listener, and with it on the activity.
    // Nulling the field then leaves the binder holding no view either.
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv6ClickView.setOnClickListener(null);
    tv6ClickView = null;
    tv7ClickView.setOnClickListener(null);
    tv7ClickView = null;
    tv8ClickView.setOnClickListener(null);
    tv8ClickView = null;
    tv9ClickView.setOnClickListener(null);
    tv9ClickView = null;
    tv0ClickView.setOnClickListener(null);
    tv0ClickView = null;
    tvhuituiClickView.setOnClickListener(null);
    tvhuituiClickView = null;
    tvconfirmClickView.setOnClickListener(null);
    tvconfirmClickView = null;
    tvJoinClickView.setOnClickListener(null);
    tvJoinClickView = null;
    rlCloseClickView.setOnClickListener(null);
    rlCloseClickView = null;
  }
}
