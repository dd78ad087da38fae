/*
 * Connects LiveItemDetailsActivity's annotated fields and its onViewClicked handler to the views
 * of its layout, and undoes that link on unbind. The constructor looks up each view under the
 * given root, stores it into the activity's field, and attaches click listeners for the three
 * buttons. It keeps the button references so that unbind can detach those listeners.
 */
package com.ralnoren.khb.ui.conf.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class LiveItemDetailsActivity_ViewBinding implements Unbinder {
  private LiveItemDetailsActivity target;

  private View btnStart;

  private View btnShare;

  private View btnDelete;

  @UiThread
  public LiveItemDetailsActivity_ViewBinding(LiveItemDetailsActivity target) {
    // Uses the window's decor view as root, so the layout must already be set; the activity calls
    // bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveItemDetailsActivity_ViewBinding(final LiveItemDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails at bind time rather than later.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", NormalItemView.class);
    target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
    target.niId = Utils.findRequiredViewAsType(source, R.id.ni_id, "field 'niId'", NormalItemView.class);
    target.niTimeLong = Utils.findRequiredViewAsType(source, R.id.ni_time_long, "field 'niTimeLong'", NormalItemView.class);
    target.niLiveInfo = Utils.findRequiredViewAsType(source, R.id.ni_live_info, "field 'niLiveInfo'", NormalItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    btnStart = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed on the main thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveItemDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niTime = null;
    target.niTitle = null;
    target.niId = null;
    target.niTimeLong = null;
    target.niLiveInfo = null;

    // The listeners are removed because they capture the activity; leaving them in place would
    // keep it reachable through the views.
    btnStart.setOnClickListener(null);
    btnStart = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
    btnDelete.setOnClickListener(null);
    btnDelete = null;
  }
}
