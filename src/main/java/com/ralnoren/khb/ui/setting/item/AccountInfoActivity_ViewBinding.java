/*
 * Binds the views of AccountInfoActivity's layout to its fields and wires the name row's click to
 * onViewClicked, then clears them again in unbind. The constructor looks up each id under a root
 * view and fails if one is missing or has the wrong type. It keeps the name row so its listener
 * can be removed later. unbind may run once; a second call throws.
 */
package com.ralnoren.khb.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View niNameView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.ni_name, "field 'niName' and method 'onViewClicked'");
    target.niName = Utils.castView(view, R.id.ni_name, "field 'niName'", NormalItemView.class);
    niNameView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap opens the name
    // editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.niRole = Utils.findRequiredViewAsType(source, R.id.ni_role, "field 'niRole'", NormalItemView.class);
    target.niType = Utils.findRequiredViewAsType(source, R.id.ni_type, "field 'niType'", NormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niName = null;
    target.niRole = null;
    target.niType = null;

    niNameView.setOnClickListener(null);
    niNameView = null;
  }
}
