/*
 * Wires GuideActivity's pager and dot-container fields and routes clicks on five buttons to its
 * onViewClicked, then undoes all of this on unbind. The one-argument constructor uses the window's
 * decor view as the root to search. Each clickable view is kept in its own field only so that
 * unbind can later remove its listener. Every listener is a DebouncingOnClickListener whose
 * doClick forwards the clicked view, so onViewClicked can switch on its id.
 */
package com.ralnoren.khb.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnJoinConfView;
  private View btnRegisterView;
  private View btnLoginView;
  private View btnRoomOnLineView;
  private View tvSetServerView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The decor view contains everything set by setContentView, so this form works only once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llGuidePoint = Utils.findRequiredViewAsType(source, R.id.ll_guide_point, "field 'llGuidePoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join_conf, "method 'onViewClicked'");
    btnJoinConfView = view;
    // All five buttons share the same forwarding body, and onViewClicked decides what to do from
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_on_line, "method 'onViewClicked'");
    btnRoomOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_server, "method 'onViewClicked'");
    tvSetServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.llGuidePoint = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the released activity.
    btnJoinConfView.setOnClickListener(null);
    btnJoinConfView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRoomOnLineView.setOnClickListener(null);
    btnRoomOnLineView = null;
    tvSetServerView.setOnClickListener(null);
    tvSetServerView = null;
  }
}
