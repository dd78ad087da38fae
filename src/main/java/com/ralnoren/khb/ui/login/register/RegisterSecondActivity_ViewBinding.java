/*
 * Connects RegisterSecondActivity's @BindView fields and its @OnClick method to the inflated
 * views, and releases them in unbind. tv_num, btn_next and tv_login each get a listener forwarding
 * to onViewClicked, and those views are held in fields for unbind. The listener on tv_num lasts
 * only until the activity's initView sets its own, because ButterKnife.bind runs before initView
 * in onCreate.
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

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  private RegisterSecondActivity target;

  /**
   * The tv_num view, kept for unbind; by then its listener is the activity's lambda, not the one
   * set here.
   */
  private View view2131296934;

  private View view2131296347;

  private View view2131296928;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    // Lookups search the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // A missing tv_num, or one that is not a TextView, fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    view2131296934 = view;
    // Forwards to onViewClicked, which has no tv_num branch, so even before initView replaces this
    // listener a tap does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296347 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotify = null;
    target.etNum = null;
    target.tvNum = null;
    target.btnNext = null;
    target.tvLogin = null;
    target.headerView = null;

    // setOnClickListener(null) removes whichever listener the view has at that moment, including
    // the one set in initView.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
