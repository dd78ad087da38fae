/*
 * Connects RegisterFristActivity's @BindView fields and its @OnClick method to the views of the
 * inflated layout, and undoes that in unbind. Each required lookup throws an exception naming the
 * field when the id is absent or the view has another type. Only btn_next and tv_login get click
 * listeners, both routed to onViewClicked. Those two views are kept in fields so unbind can detach
 * them.
 */
package com.ralnoren.khb.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class RegisterFristActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks the bindings as already released.
   */
  private RegisterFristActivity target;

  /**
   * Kept only so unbind can remove the click listener from the btn_next view.
   */
  private View view2131296347;

  /**
   * Kept only so unbind can remove the click listener from the tv_login view.
   */
  private View view2131296928;

  @UiThread
  public RegisterFristActivity_ViewBinding(RegisterFristActivity target) {
    // Searches the decor view, so lookups cover everything set by setContentView, which therefore
    // has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFristActivity_ViewBinding(final RegisterFristActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the listener; the description string appears in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296347 = view;
    // The debouncing listener filters clicks that come too close together, then forwards the
    // clicked view to onViewClicked, where its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.ll_we_chat, "field 'llWeChat'", LinearLayout.class);
    target.activityRegisterFrist = Utils.findRequiredViewAsType(source, R.id.activity_register_frist, "field 'activityRegisterFrist'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFristActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    target.tvLogin = null;
    target.headerView = null;
    target.cbRegister = null;
    target.llWeChat = null;
    target.activityRegisterFrist = null;
    target.llRegister = null;
    target.tvServer = null;
    target.llQq = null;

    // Detaching the listeners means the views no longer reference the anonymous listeners, which
    // hold the activity.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
