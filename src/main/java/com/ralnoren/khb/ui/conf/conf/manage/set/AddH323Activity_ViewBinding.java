/*
 * Binds AddH323Activity's views and click handlers. The constructor looks up each required view in
 * the given root, stores it in the activity's package-visible fields, and routes the three buttons
 * to onViewClicked. unbind reverses this by clearing the activity fields and the listeners it set,
 * and it can succeed only once.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AddH323Activity_ViewBinding implements Unbinder {
  private AddH323Activity target;

  /**
   * Kept so unbind can detach the listener installed on this view.
   */
  private View viewTvDetails;

  private View viewBtnSave;

  private View viewBtnSaveNext;

  @UiThread
  public AddH323Activity_ViewBinding(AddH323Activity target) {
    // Uses the window's decor view as root, so the lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddH323Activity_ViewBinding(final AddH323Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rbH323 = Utils.findRequiredViewAsType(source, R.id.rb_h323, "field 'rbH323'", RadioButton.class);
    target.rbSip = Utils.findRequiredViewAsType(source, R.id.rb_sip, "field 'rbSip'", RadioButton.class);
    target.etMyIp = Utils.findRequiredViewAsType(source, R.id.et_my_ip, "field 'etMyIp'", EditText.class);
    target.etMyName = Utils.findRequiredViewAsType(source, R.id.et_my_name, "field 'etMyName'", EditText.class);
    target.rgChooseDevice = Utils.findRequiredViewAsType(source, R.id.rg_choose_device, "field 'rgChooseDevice'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClicked'");
    viewTvDetails = view;
    // ButterKnife's debouncing listener filters out repeat clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_next, "method 'onViewClicked'");
    viewBtnSaveNext = view;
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
    AddH323Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.rbH323 = null;
    target.rbSip = null;
    target.etMyIp = null;
    target.etMyName = null;
    target.rgChooseDevice = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnSaveNext.setOnClickListener(null);
    viewBtnSaveNext = null;
  }
}
