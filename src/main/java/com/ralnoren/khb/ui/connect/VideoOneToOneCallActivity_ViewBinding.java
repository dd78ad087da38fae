/*
 * Binds the one-to-one call screen for VideoOneToOneCallActivity. It fills its avatar image and
 * name text fields, and sends clicks on the switch and cancel icons to onViewClicked. unbind
 * clears the fields and detaches both listeners, and throws on a second call.
 */
package com.ralnoren.khb.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class VideoOneToOneCallActivity_ViewBinding implements Unbinder {
  private VideoOneToOneCallActivity target;

  private View ivChangeView;

  private View ivCancelView;

  @UiThread
  public VideoOneToOneCallActivity_ViewBinding(VideoOneToOneCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOneToOneCallActivity_ViewBinding(final VideoOneToOneCallActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // iv_change and iv_cancel have no activity field. Only their View is kept here so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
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
    VideoOneToOneCallActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvHeader = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
