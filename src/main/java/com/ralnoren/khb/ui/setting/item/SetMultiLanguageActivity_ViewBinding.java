/*
 * Binds the header, the language radio group and the follow-system button of
 * SetMultiLanguageActivity, and clears those three fields in unbind. No click methods are bound
 * here, because the activity attaches its own listeners in onCreate, so unbind has no listener to
 * detach. Each lookup throws if the id is missing or the view has another type, and a second
 * unbind call throws too.
 */
package com.ralnoren.khb.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class SetMultiLanguageActivity_ViewBinding implements Unbinder {
  private SetMultiLanguageActivity target;

  @UiThread
  public SetMultiLanguageActivity_ViewBinding(SetMultiLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMultiLanguageActivity_ViewBinding(SetMultiLanguageActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rgChooseLanguage = Utils.findRequiredViewAsType(source, R.id.rg_choose_language, "field 'rgChooseLanguage'", RadioGroup.class);
    target.rbFollowSystem = Utils.findRequiredViewAsType(source, R.id.rb_follow_system, "field 'rbFollowSystem'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMultiLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.rgChooseLanguage = null;
    target.rbFollowSystem = null;
  }
}
