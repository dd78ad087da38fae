/*
 * Wires UserManageActivity's views to its field and click handler, and tears that wiring down
 * again. The constructor looks up the header into the activity's field, then finds each of the
 * thirteen clickable rows. It keeps a private reference to each row so unbind can later detach its
 * listener. Every row's listener forwards the clicked view to onViewClicked, which tells the rows
 * apart by id. unbind clears the target first, so a second call fails immediately.
 */
package com.ralnoren.khb.ui.conf.conf.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class UserManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private UserManageActivity target;

  /**
   * The row references are held only here, because the activity binds no field to these ids, and
   * unbind needs them to remove the listeners.
   */
  private View niAddCompanyMemberView;

  private View niAddFriendView;

  private View nivIt1View;

  private View nivIt2View;

  private View nivIt3View;

  private View nivIt4View;

  private View nivIt0View;

  private View nivSeewo1View;

  private View nivSeewo0View;

  private View nivH3231View;

  private View nivH3232View;

  private View nivH3233View;

  private View nivH3230View;

  @UiThread
  public UserManageActivity_ViewBinding(UserManageActivity target) {
    // The single-argument form searches the whole window, so it must run after setContentView or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManageActivity_ViewBinding(final UserManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a HeaderView; the
    // quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // The "method 'onViewClicked'" text only labels the error thrown when this row is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ni_add_company_member, "method 'onViewClicked'");
    niAddCompanyMemberView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_add_friend, "method 'onViewClicked'");
    niAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining row repeats the same lookup, store and listen steps. Adding a row needs all
    // three steps here plus matching lines in unbind and a case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.niv_it_1, "method 'onViewClicked'");
    nivIt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_2, "method 'onViewClicked'");
    nivIt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_3, "method 'onViewClicked'");
    nivIt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_4, "method 'onViewClicked'");
    nivIt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_0, "method 'onViewClicked'");
    nivIt0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_seewo_1, "method 'onViewClicked'");
    nivSeewo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_seewo_0, "method 'onViewClicked'");
    nivSeewo0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_1, "method 'onViewClicked'");
    nivH3231View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_2, "method 'onViewClicked'");
    nivH3232View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_3, "method 'onViewClicked'");
    nivH3233View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_0, "method 'onViewClicked'");
    nivH3230View = view;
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
    UserManageActivity target = this.target;
    // A second unbind arrives with target already null and throws here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the guard above trips on a later call even if one of the
    // following lines throws.
    this.target = null;

    // Drops the activity's reference, so the header view is no longer reachable through the
    // activity after unbind.
    target.headerView = null;

    // Removing each listener breaks the listener's reference back to the activity; the row
    // reference is then dropped.
    niAddCompanyMemberView.setOnClickListener(null);
    niAddCompanyMemberView = null;
    niAddFriendView.setOnClickListener(null);
    niAddFriendView = null;
    nivIt1View.setOnClickListener(null);
    nivIt1View = null;
    nivIt2View.setOnClickListener(null);
    nivIt2View = null;
    nivIt3View.setOnClickListener(null);
    nivIt3View = null;
    nivIt4View.setOnClickListener(null);
    nivIt4View = null;
    nivIt0View.setOnClickListener(null);
    nivIt0View = null;
    nivSeewo1View.setOnClickListener(null);
    nivSeewo1View = null;
    nivSeewo0View.setOnClickListener(null);
    nivSeewo0View = null;
    nivH3231View.setOnClickListener(null);
    nivH3231View = null;
    nivH3232View.setOnClickListener(null);
    nivH3232View = null;
    nivH3233View.setOnClickListener(null);
    nivH3233View = null;
    nivH3230View.setOnClickListener(null);
    nivH3230View = null;
  }
}
