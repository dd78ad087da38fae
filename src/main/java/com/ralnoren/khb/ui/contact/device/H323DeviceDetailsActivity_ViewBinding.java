/*
 * Connects H323DeviceDetailsActivity's annotated fields to views from its layout and sends the
 * btn_send click to onViewClicked. unbind undoes both. The one-argument constructor searches the
 * activity's decor view, so it has to run after setContentView.
 */
package com.ralnoren.khb.ui.contact.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class H323DeviceDetailsActivity_ViewBinding implements Unbinder {
  private H323DeviceDetailsActivity target;

  private View btnSend;

  @UiThread
  public H323DeviceDetailsActivity_ViewBinding(H323DeviceDetailsActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H323DeviceDetailsActivity_ViewBinding(final H323DeviceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rbH323 = Utils.findRequiredViewAsType(source, R.id.rb_h323, "field 'rbH323'", RadioButton.class);
    target.rbSip = Utils.findRequiredViewAsType(source, R.id.rb_sip, "field 'rbSip'", RadioButton.class);
    target.rgChooseDevice = Utils.findRequiredViewAsType(source, R.id.rg_choose_device, "field 'rgChooseDevice'", RadioGroup.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSend = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H323DeviceDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.rbH323 = null;
    target.rbSip = null;
    target.rgChooseDevice = null;
    target.tvIp = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    btnSend.setOnClickListener(null);
    btnSend = null;
  }
}
