/*
 * Binds the header, recycler view and tag editor fields of ChooseContactActivity to the views with
 * matching ids, searching the window's decor view when no source is given.
 * Utils.findRequiredViewAsType fails with the given field description when a view is missing or
 * has the wrong type. unbind clears the three fields and the stored target.
 */
package com.ralnoren.khb.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.EditView.TagsEditText;

public class ChooseContactActivity_ViewBinding implements Unbinder {
  private ChooseContactActivity target;

  @UiThread
  public ChooseContactActivity_ViewBinding(ChooseContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseContactActivity_ViewBinding(ChooseContactActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rvChooseContact = Utils.findRequiredViewAsType(source, R.id.rv_choose_contact, "field 'rvChooseContact'", RecyclerView.class);
    target.tagEditView = Utils.findRequiredViewAsType(source, R.id.tag_edit_view, "field 'tagEditView'", TagsEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.headerView = null;
    target.rvChooseContact = null;
    target.tagEditView = null;
  }
}
