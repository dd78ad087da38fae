/*
 * Binds eleven views of an inflated layout into the fields of a FragmentFuWuPeiZhi, and sends
 * clicks on six of them to its onClickView. The constructor runs once per layout. It looks up each
 * view by resource id, casts it to the field's type and also keeps the clickable views in private
 * fields. unbind is the matching teardown: it clears the fragment's fields, detaches every
 * listener the constructor installed, and may succeed only once per binding.
 */
package com.evtatro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FragmentFuWuPeiZhi_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private FragmentFuWuPeiZhi target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the five view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131296753;

  private View view2131296754;

  private View view2131297507;

  private View view2131297506;

  private View view2131297412;

  private View view2131297380;

  /**
   * The source must be the root that contains every id used below. A missing id or a view of
   * another type makes the Butter Knife lookup throw, so the layout and these fields have to
   * change together.
   */
  public FragmentFuWuPeiZhi_ViewBinding(final FragmentFuWuPeiZhi target, View source) {
    this.target = target;

    // Reused for each clickable view: it is cast into the fragment field, stored for unbind and
    // given a listener.
    View view;
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.remoteVideoLl, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_err, "field 'll1' and method 'onClickView'");
    target.ll1 = Utils.castView(view, R.id.img_err, "field 'll1'", LinearLayout.class);
    view2131296753 = view;
    // The debouncing listener suppresses rapid repeated clicks. It passes the clicked view on so
    // that onClickView can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_err_right, "field 'll2' and method 'onClickView'");
    target.ll2 = Utils.castView(view, R.id.img_err_right, "field 'll2'", LinearLayout.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.remove_group_member, "field 'tv22'", TextView.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.remote_fanzhuan, "field 'edt2'", EditText.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.remark, "field 'edt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.snackbar_text, "field 'tvs2' and method 'onClickView'");
    target.tvs2 = Utils.castView(view, R.id.snackbar_text, "field 'tvs2'", TextView.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.snackbar_action, "field 'tvs1' and method 'onClickView'");
    target.tvs1 = Utils.castView(view, R.id.snackbar_action, "field 'tvs1'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan1, "field 'tvh' and method 'onClickView'");
    target.tvh = Utils.castView(view, R.id.rl_plan1, "field 'tvh'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.rl_find, "field 'tvConfirm'", TextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.lls = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'lls'", LinearLayout.class);
  }

  /**
   * Reverses the constructor so the fragment no longer refers to views of a layout that is going
   * away.
   */
  @Override
  public void unbind() {
    FragmentFuWuPeiZhi target = this.target;
    // A second call fails here instead of reaching the listener fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv11 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tv22 = null;
    target.edt2 = null;
    target.edt1 = null;
    target.tvs2 = null;
    target.tvs1 = null;
    target.tvh = null;
    target.tvConfirm = null;
    target.lls = null;

    // Clearing the listener drops the view's reference to the anonymous listener, and with it the
    // listener's reference to the fragment.
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
