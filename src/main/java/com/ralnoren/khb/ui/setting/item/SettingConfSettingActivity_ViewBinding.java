/*
 * Binds the five option toggles and the header of SettingConfSettingActivity from its layout and
 * clears them in unbind. Only fields are bound: the activity sets the header's listener itself, so
 * there is no view listener to detach. Each lookup throws if an id is missing or the view has
 * another type. Because target is null after the first unbind, a second call throws.
 */
package com.ralnoren.khb.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class SettingConfSettingActivity_ViewBinding implements Unbinder {
  private SettingConfSettingActivity target;

  @UiThread
  public SettingConfSettingActivity_ViewBinding(SettingConfSettingActivity target) {
    // The decor view serves as the lookup root, so binding must follow setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingConfSettingActivity_ViewBinding(SettingConfSettingActivity target, View source) {
    this.target = target;

    target.btnAutoLink = Utils.findRequiredViewAsType(source, R.id.btn_auto_link, "field 'btnAutoLink'", ToggleButton.class);
    target.btnAutoSilence = Utils.findRequiredViewAsType(source, R.id.btn_auto_silence, "field 'btnAutoSilence'", ToggleButton.class);
    target.btnAutoCameraOn = Utils.findRequiredViewAsType(source, R.id.btn_auto_camera_on, "field 'btnAutoCameraOn'", ToggleButton.class);
    target.btnShowConfDuration = Utils.findRequiredViewAsType(source, R.id.btn_show_conf_duration, "field 'btnShowConfDuration'", ToggleButton.class);
    target.btnBeautyCamera = Utils.findRequiredViewAsType(source, R.id.btn_beauty_camera, "field 'btnBeautyCamera'", ToggleButton.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConfSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAutoLink = null;
    target.btnAutoSilence = null;
    target.btnAutoCameraOn = null;
    target.btnShowConfDuration = null;
    target.btnBeautyCamera = null;
    target.headerView = null;
  }
}
