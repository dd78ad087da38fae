/*
 * Attaches ConfBannerActivity's eleven view fields to its layout and routes clicks on the four
 * setting rows to onViewClicked. Each row is looked up once, cast to LinearLayout, kept in a
 * private field and given a click listener. The header and the remaining TextViews are bound by
 * type. unbind nulls every field on the activity and removes the four listeners, so the views stop
 * holding the activity.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ConfBannerActivity_ViewBinding implements Unbinder {
  private ConfBannerActivity target;

  /**
   * Row views are kept here so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View llTextColorView;
  private View llTextSizeView;
  private View llTextContentView;
  private View llTextBackView;

  @UiThread
  public ConfBannerActivity_ViewBinding(ConfBannerActivity target) {
    // Looks views up under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfBannerActivity_ViewBinding(final ConfBannerActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, since a missing row breaks both.
    view = Utils.findRequiredView(source, R.id.ll_text_color, "field 'llTextColor' and method 'onViewClicked'");
    target.llTextColor = Utils.castView(view, R.id.ll_text_color, "field 'llTextColor'", LinearLayout.class);
    llTextColorView = view;
    // Debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text_size, "field 'llTextSize' and method 'onViewClicked'");
    target.llTextSize = Utils.castView(view, R.id.ll_text_size, "field 'llTextSize'", LinearLayout.class);
    llTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text_content, "field 'llTextContent' and method 'onViewClicked'");
    target.llTextContent = Utils.castView(view, R.id.ll_text_content, "field 'llTextContent'", LinearLayout.class);
    llTextContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text_back, "field 'llTextBack' and method 'onViewClicked'");
    target.llTextBack = Utils.castView(view, R.id.ll_text_back, "field 'llTextBack'", LinearLayout.class);
    llTextBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvTextColor = Utils.findRequiredViewAsType(source, R.id.tv_text_color, "field 'tvTextColor'", TextView.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tvTextContent'", TextView.class);
    target.tvTextBack = Utils.findRequiredViewAsType(source, R.id.tv_text_back, "field 'tvTextBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfBannerActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextColor = null;
    target.llTextSize = null;
    target.llTextContent = null;
    target.llTextBack = null;
    target.headerView = null;
    target.tvShow = null;
    target.textView4 = null;
    target.tvTextColor = null;
    target.tvTextSize = null;
    target.tvTextContent = null;
    target.tvTextBack = null;

    // Listeners are removed through the saved row views, because the activity's fields are already
    // null at this point.
    llTextColorView.setOnClickListener(null);
    llTextColorView = null;
    llTextSizeView.setOnClickListener(null);
    llTextSizeView = null;
    llTextContentView.setOnClickListener(null);
    llTextContentView = null;
    llTextBackView.setOnClickListener(null);
    llTextBackView = null;
  }
}
