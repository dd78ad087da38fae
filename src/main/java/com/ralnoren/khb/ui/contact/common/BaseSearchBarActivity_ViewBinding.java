/*
 * Looks up the activity's search list and search bar in a root view, assigns them to the
 * activity's fields, and clears those fields again on unbind; a binding can be cleared only once.
 */
package com.ralnoren.khb.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.SearchView;

public class BaseSearchBarActivity_ViewBinding implements Unbinder {
  private BaseSearchBarActivity target;

  @UiThread
  public BaseSearchBarActivity_ViewBinding(BaseSearchBarActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchBarActivity_ViewBinding(BaseSearchBarActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, during onCreate, instead of later when
    // the field is used.
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchList = null;
    target.searchBar = null;
  }
}
