/*
 * Binds twenty-three views of an inflated layout into the fields of a FragmentLogin, including a
 * SwipeRefreshLayout and a RecyclerView, and sends clicks on seven of them to its onClickView. The
 * constructor looks up each view by resource id and checks its type. It keeps each clickable view
 * in a private field so unbind can later detach the listener. unbind clears every fragment field
 * and every stored listener, and a second call throws because the target reference is already
 * null.
 */
package com.evtatro.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FragmentLogin_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run, which guards against a repeated teardown.
   */
  private FragmentLogin target;

  /**
   * Holds one of the seven clickable views only so that unbind can remove its listener; the six
   * similar fields below do the same for the others.
   */
  private View view2131296756;

  private View view2131296793;

  private View view2131296795;

  private View view2131296797;

  private View view2131296796;

  private View view2131296798;

  private View view2131297496;

  /**
   * Every id below must exist in the source view with a compatible type, or the lookup throws and
   * the fragment gets no bindings at all.
   */
  public FragmentLogin_ViewBinding(final FragmentLogin target, View source) {
    this.target = target;

    // Shared local for the clickable views: each one is found, cast into its field, stored for
    // unbind and given a listener in that order.
    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.remote_fanzhuan, "field 'tv2'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ivTakePicture, "field 'llParent'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.img_err, "field 'll1'", LinearLayout.class);
    target.ll2content = Utils.findRequiredViewAsType(source, R.id.img_ewm, "field 'll2content'", LinearLayout.class);
    // The description string names both the field and the method so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'll2contentb' and method 'onClickView'");
    target.ll2contentb = Utils.castView(view, R.id.img_head, "field 'll2contentb'", LinearLayout.class);
    view2131296756 = view;
    // Debounced listener; all seven clickable views call the same onClickView, which must branch
    // on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.rlnew = Utils.findRequiredViewAsType(source, R.id.msg_content_fl, "field 'rlnew'", RelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.img_err_right, "field 'll2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_2, "field 'llleft1' and method 'onClickView'");
    target.llleft1 = Utils.castView(view, R.id.item_2, "field 'llleft1'", LinearLayout.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_3, "field 'llleft2' and method 'onClickView'");
    target.llleft2 = Utils.castView(view, R.id.item_3, "field 'llleft2'", LinearLayout.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4plus, "field 'llleft3' and method 'onClickView'");
    target.llleft3 = Utils.castView(view, R.id.item_4plus, "field 'llleft3'", LinearLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgnot1 = Utils.findRequiredViewAsType(source, R.id.flag_5, "field 'imgnot1'", ImageView.class);
    target.imgnot2 = Utils.findRequiredViewAsType(source, R.id.focusVideoView, "field 'imgnot2'", ImageView.class);
    target.imgnot3 = Utils.findRequiredViewAsType(source, R.id.fouce_view, "field 'imgnot3'", ImageView.class);
    // Bound without a click listener, unlike llleft2b and llleft3b, so clicks on it do not reach
    // onClickView.
    target.llleft1b = Utils.findRequiredViewAsType(source, R.id.item_2_split_view, "field 'llleft1b'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_4, "field 'llleft2b' and method 'onClickView'");
    target.llleft2b = Utils.castView(view, R.id.item_4, "field 'llleft2b'", LinearLayout.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_5, "field 'llleft3b' and method 'onClickView'");
    target.llleft3b = Utils.castView(view, R.id.item_5, "field 'llleft3b'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgnot1b = Utils.findRequiredViewAsType(source, R.id.focusDefaultImage, "field 'imgnot1b'", ImageView.class);
    // This id is taken from a library's resource class rather than the app's, but it must still be
    // present in this layout.
    target.imgnot2b = Utils.findRequiredViewAsType(source, butterknife.R.id.forever, "field 'imgnot2b'", ImageView.class);
    target.imgnot3b = Utils.findRequiredViewAsType(source, R.id.fragment_contact, "field 'imgnot3b'", ImageView.class);
    // The refresh text view's id also comes from a library resource class. Like the other
    // clickable views, it is stored so its listener can be removed.
    view = Utils.findRequiredView(source, org.litepal.R.id.showCustom, "field 'tvRefresh' and method 'onClickView'");
    target.tvRefresh = Utils.castView(view, org.litepal.R.id.showCustom, "field 'tvRefresh'", TextView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The refresh layout and the list are bound by type only; any refresh or adapter wiring is
    // left to the fragment.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSubtitleSrcView, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListConf2 = Utils.findRequiredViewAsType(source, R.id.mRoomLockSwitch, "field 'mListConf2'", RecyclerView.class);
  }

  /**
   * Undoes the constructor so the fragment stops holding views from a layout that is being torn
   * down.
   */
  @Override
  public void unbind() {
    FragmentLogin target = this.target;
    // Throws on a repeated call before touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null; a field added there must be
    // added here too.
    target.tv1 = null;
    target.tv2 = null;
    target.llParent = null;
    target.ll1 = null;
    target.ll2content = null;
    target.ll2contentb = null;
    target.rlnew = null;
    target.ll2 = null;
    target.llleft1 = null;
    target.llleft2 = null;
    target.llleft3 = null;
    target.imgnot1 = null;
    target.imgnot2 = null;
    target.imgnot3 = null;
    target.llleft1b = null;
    target.llleft2b = null;
    target.llleft3b = null;
    target.imgnot1b = null;
    target.imgnot2b = null;
    target.imgnot3b = null;
    target.tvRefresh = null;
    target.mRefreshLayout = null;
    target.mListConf2 = null;

    // Detaching each listener breaks the path from the view back to the fragment through the
    // anonymous listener.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
  }
}
