/*
 * Connects a TextColorPickerActivity to its layout: the constructor finds the preview text view,
 * the ColorPickerView and the header by id and stores them in the activity's fields, and unbind
 * sets those fields back to null. The one-argument constructor searches the window's decor view,
 * so it only works after the activity's content view is set.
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

public class TextColorPickerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards means the bindings were already cleared.
   */
  private TextColorPickerActivity target;

  @UiThread
  public TextColorPickerActivity_ViewBinding(TextColorPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextColorPickerActivity_ViewBinding(TextColorPickerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextColorPickerActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.colorPickerView = null;
    target.headerView = null;
  }
}
