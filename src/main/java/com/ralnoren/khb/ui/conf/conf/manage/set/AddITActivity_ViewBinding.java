/*
 * Binds AddITActivity's header and its three text fields, and sends clicks on the details link and
 * both save buttons to onViewClicked. Each clickable view is kept in a field so unbind can remove
 * its listener. unbind also nulls the activity's fields and may be called only once.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AddITActivity_ViewBinding implements Unbinder {
  private AddITActivity target;

  private View viewTvDetails;

  private View viewBtnSave;

  private View viewBtnSaveNext;

  @UiThread
  public AddITActivity_ViewBinding(AddITActivity target) {
    // Defaults the root to the decor view, which holds the layout only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddITActivity_ViewBinding(final AddITActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the layout lacks the id or the view is not of
    // the requested type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etMyName = Utils.findRequiredViewAsType(source, R.id.et_my_name, "field 'etMyName'", EditText.class);
    // findRequiredView serves click-only views, which need no cast.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClicked'");
    viewTvDetails = view;
    // The debouncing base class filters repeated clicks arriving in quick succession before
    // calling doClick.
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
    AddITActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.headerView = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etMyName = null;

    // Detaching listeners ends their reference to the activity, which they hold through the final
    // target parameter.
    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnSaveNext.setOnClickListener(null);
    viewBtnSaveNext = null;
  }
}
