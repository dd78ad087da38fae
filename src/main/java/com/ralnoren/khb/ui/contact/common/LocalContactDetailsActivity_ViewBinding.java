/*
 * Binds the local contact details screen's views onto the activity's fields and routes the phone
 * row's clicks to the activity's onViewClicked. The constructor looks up each view by id in the
 * given root and throws if one is missing or has the wrong type. unbind reverses the work once,
 * nulling the fields and detaching the click listener.
 */
package com.ralnoren.khb.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class LocalContactDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and doubles as the guard that allows only one unbind.
   */
  private LocalContactDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View nbAddView;

  @UiThread
  public LocalContactDetailsActivity_ViewBinding(LocalContactDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalContactDetailsActivity_ViewBinding(final LocalContactDetailsActivity target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderTitleImage = Utils.findRequiredViewAsType(source, R.id.tv_header_title_image, "field 'tvHeaderTitleImage'", TextView.class);
    target.tvHeaderCompany = Utils.findRequiredViewAsType(source, R.id.tv_header_company, "field 'tvHeaderCompany'", TextView.class);
    target.tvListPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_list_phone_1, "field 'tvListPhone1'", TextView.class);
    target.tvListPhone = Utils.findRequiredViewAsType(source, R.id.tv_list_phone, "field 'tvListPhone'", TextView.class);
    // The description string only appears in the error raised when the view is absent.
    View view = Utils.findRequiredView(source, R.id.ll_item_phone, "method 'onViewClicked'");
    nbAddView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalContactDetailsActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvHeaderTitle = null;
    target.tvHeaderTitleImage = null;
    target.tvHeaderCompany = null;
    target.tvListPhone1 = null;
    target.tvListPhone = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    nbAddView.setOnClickListener(null);
    nbAddView = null;
  }
}
