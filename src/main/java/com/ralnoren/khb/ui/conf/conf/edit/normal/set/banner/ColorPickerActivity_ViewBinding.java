/*
 * Connects ColorPickerActivity's three view fields to the views in its layout and detaches them
 * again on unbind. Each lookup is required, so a missing id or a view of another type fails with
 * an exception that names the field.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.ColorPicker.ColorPickerView;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ColorPickerActivity_ViewBinding implements Unbinder {
  private ColorPickerActivity target;

  @UiThread
  public ColorPickerActivity_ViewBinding(ColorPickerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorPickerActivity_ViewBinding(ColorPickerActivity target, View source) {
    this.target = target;

    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPickerActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.colorPickerView = null;
    target.headerView = null;
  }
}
