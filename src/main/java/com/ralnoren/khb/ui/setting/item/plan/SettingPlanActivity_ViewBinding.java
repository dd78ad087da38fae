/*
 * Connects SettingPlanActivity to its layout: six view fields are filled by id, and the three
 * quantity rows and the pay button get click listeners that forward to onViewClicked. The four
 * clickable views are kept in fields only so unbind can detach their listeners. unbind then clears
 * every field and can run only once per binding.
 */
package com.ralnoren.khb.ui.setting.item.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class SettingPlanActivity_ViewBinding implements Unbinder {
  private SettingPlanActivity target;

  private View llBtn1;

  private View llBtn2;

  private View llBtn3;

  private View btnPay;

  @UiThread
  public SettingPlanActivity_ViewBinding(SettingPlanActivity target) {
    // Searches the whole window, starting from its decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPlanActivity_ViewBinding(final SettingPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not in the layout, naming the field or method in
    // the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number_2, "field 'tvNumber2'", TextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number_3, "field 'tvNumber3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_1, "method 'onViewClicked'");
    llBtn1 = view;
    // The debouncing listener drops rapid repeat clicks and passes the tapped view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four views share one target method; only the view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_btn_2, "method 'onViewClicked'");
    llBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_3, "method 'onViewClicked'");
    llBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPay = view;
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
    SettingPlanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.viewPager = null;
    target.llContent = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;

    // The listeners capture target, so they are removed from the views as well as the fields being
    // nulled.
    llBtn1.setOnClickListener(null);
    llBtn1 = null;
    llBtn2.setOnClickListener(null);
    llBtn2 = null;
    llBtn3.setOnClickListener(null);
    llBtn3 = null;
    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
