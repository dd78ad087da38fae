/*
 * Binds the activity's package-visible view fields by looking up ids under the window's decor
 * view. It also sends clicks from eight views to onViewClicked, each wrapped in ButterKnife's
 * DebouncingOnClickListener. ButterKnife.bind in onCreate finds and constructs this class, and
 * unbind undoes every assignment and listener. Lookups are required, so a missing id or wrong type
 * fails at bind time. unbind must run at most once.
 */
package com.evtatro.activiy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class PadMeetListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PadMeetListActivity target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners. rlHuifuView has no
   * matching field on the activity.
   */
  private View llmyView;
  private View tvTop3View;
  private View tvTop1View;
  private View tvDelView;
  private View tvStartView;
  private View tvEditView;
  private View rl2View;
  private View rlHuifuView;

  public PadMeetListActivity_ViewBinding(PadMeetListActivity target) {
    // The decor view is used as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PadMeetListActivity_ViewBinding(final PadMeetListActivity target, View source) {
    this.target = target;

    // The same local is reused for each lookup that also needs a click listener.
    View view;
    // Throws if the id is absent or is not a LinearLayout. The quoted text names the field in the
    // error message.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.img_err, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.img_err_right, "field 'll2'", LinearLayout.class);
    // The description names both the field and the method, because this view is assigned and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ivSafeModeChat, "field 'llmy' and method 'onViewClicked'");
    target.llmy = Utils.castView(view, R.id.ivSafeModeChat, "field 'llmy'", LinearLayout.class);
    llmyView = view;
    // Every listener forwards the clicked view itself, so onViewClicked tells views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListConf2 = Utils.findRequiredViewAsType(source, R.id.mRoomLockSwitch, "field 'mListConf2'", RecyclerView.class);
    target.tvMid1 = Utils.findRequiredViewAsType(source, R.id.scale_default, "field 'tvMid1'", TextView.class);
    target.tvMid2 = Utils.findRequiredViewAsType(source, R.id.scale_match_parent, "field 'tvMid2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop, "field 'tvTop3' and method 'onViewClicked'");
    target.tvTop3 = Utils.castView(view, R.id.stop, "field 'tvTop3'", ImageView.class);
    tvTop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'tvTop1' and method 'onViewClicked'");
    target.tvTop1 = Utils.castView(view, R.id.statusbarutil_fake_status_bar_view, "field 'tvTop1'", ImageView.class);
    tvTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.slide, "field 'tvRight1'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_hylx, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.rl_item_hylx, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spread_inside, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.spread_inside, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_code, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.rl_login_code, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvback = Utils.findRequiredViewAsType(source, R.id.rl_8, "field 'tvback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.mTvCancel, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only receives a click listener; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.rl_huifu, "method 'onViewClicked'");
    rlHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before being cleared, so the fields below can still be
    // reached and a later call sees null and throws.
    PadMeetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbind.
    target.ll1 = null;
    target.ll2 = null;
    target.llmy = null;
    target.mListConf2 = null;
    target.tvMid1 = null;
    target.tvMid2 = null;
    target.tvTop3 = null;
    target.tvTop1 = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.tvDel = null;
    target.tvStart = null;
    target.tvEdit = null;
    target.tvback = null;
    target.rl2 = null;

    // Removing each listener drops the anonymous classes that hold the target.
    llmyView.setOnClickListener(null);
    llmyView = null;
    tvTop3View.setOnClickListener(null);
    tvTop3View = null;
    tvTop1View.setOnClickListener(null);
    tvTop1View = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rlHuifuView.setOnClickListener(null);
    rlHuifuView = null;
  }
}
