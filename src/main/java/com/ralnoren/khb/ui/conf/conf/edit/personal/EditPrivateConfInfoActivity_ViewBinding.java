/*
 * Connects an EditPrivateConfInfoActivity to its layout: the constructor looks up every annotated
 * view by id, casts it and assigns it into the activity's package-visible fields. The
 * conference-name row also gets a click listener that forwards to the activity's onViewClicked.
 * unbind reverses all of this, nulling the fields and detaching that listener, and may run only
 * once.
 */
package com.ralnoren.khb.ui.conf.conf.edit.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

public class EditPrivateConfInfoActivity_ViewBinding implements Unbinder {
  private EditPrivateConfInfoActivity target;

  /**
   * The name row is kept here as well as in the activity's field, so unbind can still remove its
   * listener after the activity's field has been nulled.
   */
  private View llConfNameUserInfoView;

  @UiThread
  public EditPrivateConfInfoActivity_ViewBinding(EditPrivateConfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPrivateConfInfoActivity_ViewBinding(final EditPrivateConfInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view is of
    // another class.
    target.tvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'tvConfId'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvConfName = Utils.findRequiredViewAsType(source, R.id.tv_conf_name, "field 'tvConfName'", TextView.class);
    // The name row is found first as a plain View, so the same reference can receive the click
    // listener; it is then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.ll_conf_name_user_info, "field 'llConfNameUserInfo' and method 'onViewClicked'");
    target.llConfNameUserInfo = Utils.castView(view, R.id.ll_conf_name_user_info, "field 'llConfNameUserInfo'", LinearLayout.class);
    llConfNameUserInfoView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the name
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
    target.cnivPublicConf = Utils.findRequiredViewAsType(source, R.id.cniv_public_conf, "field 'cnivPublicConf'", ChooseNormalItemView.class);
    target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
    target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
    target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
    target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
    target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPrivateConfInfoActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfId = null;
    target.headerView = null;
    target.tvConfName = null;
    target.llConfNameUserInfo = null;
    target.etPassword = null;
    target.cnivBeforeHost = null;
    target.cnivPublicConf = null;
    target.cnivLiveConf = null;
    target.cnivHostVideo = null;
    target.cnivMemberVideo = null;
    target.cnivUserOnly = null;
    target.etMainPassword = null;

    // Detaching the listener releases the anonymous class's reference to the activity, which was
    // captured as the final target.
    llConfNameUserInfoView.setOnClickListener(null);
    llConfNameUserInfoView = null;
  }
}
