/*
 * Assigns AccountManageActivity's eight view fields from the layout and routes clicks on the
 * ni_account_up row to its no-argument onViewClicked. That row is the only one with a listener, so
 * it is the only view also kept in a private field. unbind clears the target first, nulls each
 * activity field, and then detaches the listener.
 */
package com.ralnoren.khb.ui.conf.conf.manage.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  /**
   * Same view as target.niAccountUp, held separately so the listener can still be removed after
   * the activity field is nulled.
   */
  private View niAccountUpView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Searches the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // Each lookup throws if its id is missing or the view is not a NormalItemView.
    target.niAccountType = Utils.findRequiredViewAsType(source, R.id.ni_account_type, "field 'niAccountType'", NormalItemView.class);
    target.niAccountName = Utils.findRequiredViewAsType(source, R.id.ni_account_name, "field 'niAccountName'", NormalItemView.class);
    target.niAccountSubname = Utils.findRequiredViewAsType(source, R.id.ni_account_subname, "field 'niAccountSubname'", NormalItemView.class);
    target.niAccountRole = Utils.findRequiredViewAsType(source, R.id.ni_account_role, "field 'niAccountRole'", NormalItemView.class);
    target.niAccount = Utils.findRequiredViewAsType(source, R.id.ni_account, "field 'niAccount'", NormalItemView.class);
    target.niAccountConfnumber = Utils.findRequiredViewAsType(source, R.id.ni_account_confnumber, "field 'niAccountConfnumber'", NormalItemView.class);
    // One lookup serves both the field and the listener, and the combined message names both in
    // the error.
    view = Utils.findRequiredView(source, R.id.ni_account_up, "field 'niAccountUp' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching the layout again.
    target.niAccountUp = Utils.castView(view, R.id.ni_account_up, "field 'niAccountUp'", NormalItemView.class);
    niAccountUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A repeated unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niAccountType = null;
    target.niAccountName = null;
    target.niAccountSubname = null;
    target.niAccountRole = null;
    target.niAccount = null;
    target.niAccountConfnumber = null;
    target.niAccountUp = null;

    // Uses the private reference because target.niAccountUp was already nulled just above.
    niAccountUpView.setOnClickListener(null);
    niAccountUpView = null;
  }
}
