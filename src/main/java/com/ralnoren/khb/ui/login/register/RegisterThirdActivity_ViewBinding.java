/*
 * Connects RegisterThirdActivity's fields to views in its layout and sends clicks on the finish
 * button and the login text to onViewClicked. unbind undoes all of this. The constructor looks up
 * each view by id under a root view and fails if a required view is missing. It keeps the two
 * clickable views in fields so unbind can remove their listeners later.
 */
package com.ralnoren.khb.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class RegisterThirdActivity_ViewBinding implements Unbinder {
  private RegisterThirdActivity target;

  private View view2131296344;

  private View view2131296928;

  /**
   * Uses the window's decor view as the search root, so it only finds views once setContentView
   * has run. RegisterThirdActivity calls ButterKnife.bind right after setContentView.
   */
  @UiThread
  public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterThirdActivity_ViewBinding(final RegisterThirdActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131296344 = view;
    // The debouncing listener drops clicks that follow another click too quickly. A fast double
    // tap on finish therefore submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterThirdActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword1 = null;
    target.etPassword2 = null;
    target.btnFinish = null;
    target.tvLogin = null;
    target.headerView = null;

    // Removing the listeners means the views no longer hold references to the activity through the
    // click handlers.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
