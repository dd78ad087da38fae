package com.evtatro.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class PadActivityArrangeMeet_ViewBinding implements Unbinder {
    private PadActivityArrangeMeet target;

    private View view_iv_remove;

    private View view_remote_fanzhuan;

    private View view_file_icon_iv;

    private View view_flPressSpeakGroup;

    private View view_fl_left_action;

    private View view_flag_3;

    private View view_filled;

    private View view_fill_horizontal;

    private View view_remark;

    private View view_iv_refresh;

    private View view_rg;

    private View view_isOpenMic;

    private View view_et_password;

    private View view_face_viewPager;

    private View view_rl_bottom;

    private View view_rl_find;

    private View view_et_password_2;

    private View view_iv_receive;

    private View view_iv_qq;

    private View view_iv_pmgx;

    private View view_map_view;

    private View view_flag_1;

    private View view_et_password_1;

    private View view_et_old;

    @UiThread
    public PadActivityArrangeMeet_ViewBinding(PadActivityArrangeMeet target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PadActivityArrangeMeet_ViewBinding(final PadActivityArrangeMeet target, View source) {
        this.target = target;

        View view;
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_pad_conf_name, "field 'nameEdit'", EditText.class);
        target.startTimeText = Utils.findRequiredViewAsType(source, R.id.tv_pad_start_time, "field 'startTimeText'", TextView.class);
        target.durationText = Utils.findRequiredViewAsType(source, R.id.tv_pad_duration, "field 'durationText'", TextView.class);
        target.repeatText = Utils.findRequiredViewAsType(source, R.id.tv_pad_repeat, "field 'repeatText'", TextView.class);
        target.normalPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_pad_normal_password, "field 'normalPasswordEdit'", EditText.class);
        target.mainPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_pad_main_password, "field 'mainPasswordEdit'", EditText.class);
        target.detailEdit = Utils.findRequiredViewAsType(source, R.id.et_pad_detail, "field 'detailEdit'", EditText.class);
        target.flagNone = Utils.findRequiredViewAsType(source, R.id.iv_pad_repeat_never, "field 'flagNone'", ImageView.class);
        target.flagDaily = Utils.findRequiredViewAsType(source, R.id.iv_pad_repeat_daily, "field 'flagDaily'", ImageView.class);
        target.flagWeekly = Utils.findRequiredViewAsType(source, R.id.iv_pad_repeat_weekly, "field 'flagWeekly'", ImageView.class);
        target.flagSpecial = Utils.findRequiredViewAsType(source, R.id.iv_pad_repeat_fortnightly, "field 'flagSpecial'", ImageView.class);
        target.flagMonthly = Utils.findRequiredViewAsType(source, R.id.iv_pad_repeat_monthly, "field 'flagMonthly'", ImageView.class);
        target.llZhou = Utils.findRequiredViewAsType(source, R.id.ll_pad_repeat_options, "field 'llZhou'", LinearLayout.class);
        target.nameIconClosed = Utils.findRequiredViewAsType(source, R.id.iv_pad_name_closed, "field 'nameIconClosed'", ImageView.class);
        target.nameIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_pad_name_open, "field 'nameIconOpen'", ImageView.class);
        target.normalIconClosed = Utils.findRequiredViewAsType(source, R.id.iv_pad_normal_closed, "field 'normalIconClosed'", ImageView.class);
        target.normalIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_pad_normal_open, "field 'normalIconOpen'", ImageView.class);
        target.mainIconClosed = Utils.findRequiredViewAsType(source, R.id.iv_pad_main_closed, "field 'mainIconClosed'", ImageView.class);
        target.mainIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_pad_main_open, "field 'mainIconOpen'", ImageView.class);
        target.imgDown = Utils.findRequiredViewAsType(source, R.id.iv_pad_advanced_arrow, "field 'imgDown'", ImageView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.sv_pad_arrange_form, "field 'llParent'", ScrollView.class);
        target.faceIconClosedA = Utils.findRequiredViewAsType(source, R.id.iv_pad_video_on_closed, "field 'faceIconClosedA'", ImageView.class);
        target.faceIconOpenA = Utils.findRequiredViewAsType(source, R.id.iv_pad_video_on_open, "field 'faceIconOpenA'", ImageView.class);
        target.faceIconClosedB = Utils.findRequiredViewAsType(source, R.id.iv_pad_video_off_closed, "field 'faceIconClosedB'", ImageView.class);
        target.faceIconOpenB = Utils.findRequiredViewAsType(source, R.id.iv_pad_video_off_open, "field 'faceIconOpenB'", ImageView.class);
        target.docIconClosed = Utils.findRequiredViewAsType(source, R.id.iv_pad_doc_on_closed, "field 'docIconClosed'", ImageView.class);
        target.docIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_pad_doc_on_open, "field 'docIconOpen'", ImageView.class);
        target.docIconClosedB = Utils.findRequiredViewAsType(source, R.id.iv_pad_doc_off_closed, "field 'docIconClosedB'", ImageView.class);
        target.docIconOpenB = Utils.findRequiredViewAsType(source, R.id.iv_pad_doc_off_open, "field 'docIconOpenB'", ImageView.class);
        target.pwdIconClosed = Utils.findRequiredViewAsType(source, R.id.iv_pad_password_on_closed, "field 'pwdIconClosed'", ImageView.class);
        target.pwdIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_pad_password_on_open, "field 'pwdIconOpen'", ImageView.class);
        target.pwdIconClosedB = Utils.findRequiredViewAsType(source, R.id.iv_pad_password_off_closed, "field 'pwdIconClosedB'", ImageView.class);
        target.pwdIconOpenB = Utils.findRequiredViewAsType(source, R.id.iv_pad_password_off_open, "field 'pwdIconOpenB'", ImageView.class);
        target.lockIconClosed = Utils.findRequiredViewAsType(source, R.id.iv_pad_lock_on_closed, "field 'lockIconClosed'", ImageView.class);
        target.lockIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_pad_lock_on_open, "field 'lockIconOpen'", ImageView.class);
        target.lockIconClosedB = Utils.findRequiredViewAsType(source, R.id.iv_pad_lock_off_closed, "field 'lockIconClosedB'", ImageView.class);
        target.lockIconOpenB = Utils.findRequiredViewAsType(source, R.id.iv_pad_lock_off_open, "field 'lockIconOpenB'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_remove, "method 'onClickView'");
        view_iv_remove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remote_fanzhuan, "method 'onClickView'");
        view_remote_fanzhuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.file_icon_iv, "method 'onClickView'");
        view_file_icon_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPressSpeakGroup, "method 'onClickView'");
        view_flPressSpeakGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_left_action, "method 'onClickView'");
        view_fl_left_action = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flag_3, "method 'onClickView'");
        view_flag_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filled, "method 'onClickView'");
        view_filled = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fill_horizontal, "method 'onClickView'");
        view_fill_horizontal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remark, "method 'onClickView'");
        view_remark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClickView'");
        view_iv_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg, "method 'onClickView'");
        view_rg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isOpenMic, "field 'llGaoji' and method 'onClickView'");
        target.llGaoji = Utils.castView(view, R.id.isOpenMic, "field 'llGaoji'", LinearLayout.class);
        view_isOpenMic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_password, "method 'onClickView'");
        view_et_password = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_viewPager, "method 'onClickView'");
        view_face_viewPager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'tvCancel' and method 'onClickView'");
        target.tvCancel = Utils.castView(view, R.id.rl_bottom, "field 'tvCancel'", TextView.class);
        view_rl_bottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_find, "field 'tvConfirm' and method 'onClickView'");
        target.tvConfirm = Utils.castView(view, R.id.rl_find, "field 'tvConfirm'", TextView.class);
        view_rl_find = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_password_2, "method 'onClickView'");
        view_et_password_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_receive, "method 'onClickView'");
        view_iv_receive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClickView'");
        view_iv_qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pmgx, "method 'onClickView'");
        view_iv_pmgx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_view, "field 'rlClose' and method 'onClickView'");
        target.rlClose = Utils.castView(view, R.id.map_view, "field 'rlClose'", RelativeLayout.class);
        view_map_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flag_1, "method 'onClickView'");
        view_flag_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_password_1, "method 'onClickView'");
        view_et_password_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_old, "method 'onClickView'");
        view_et_old = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PadActivityArrangeMeet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEdit = null;
        target.startTimeText = null;
        target.durationText = null;
        target.repeatText = null;
        target.normalPasswordEdit = null;
        target.mainPasswordEdit = null;
        target.detailEdit = null;
        target.rlClose = null;
        target.flagNone = null;
        target.flagDaily = null;
        target.flagWeekly = null;
        target.flagSpecial = null;
        target.flagMonthly = null;
        target.llZhou = null;
        target.nameIconClosed = null;
        target.nameIconOpen = null;
        target.normalIconClosed = null;
        target.normalIconOpen = null;
        target.mainIconClosed = null;
        target.mainIconOpen = null;
        target.llGaoji = null;
        target.imgDown = null;
        target.llParent = null;
        target.faceIconClosedA = null;
        target.faceIconOpenA = null;
        target.faceIconClosedB = null;
        target.faceIconOpenB = null;
        target.docIconClosed = null;
        target.docIconOpen = null;
        target.docIconClosedB = null;
        target.docIconOpenB = null;
        target.pwdIconClosed = null;
        target.pwdIconOpen = null;
        target.pwdIconClosedB = null;
        target.pwdIconOpenB = null;
        target.lockIconClosed = null;
        target.lockIconOpen = null;
        target.lockIconClosedB = null;
        target.lockIconOpenB = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        view_iv_remove.setOnClickListener(null);
        view_iv_remove = null;

        view_remote_fanzhuan.setOnClickListener(null);
        view_remote_fanzhuan = null;

        view_file_icon_iv.setOnClickListener(null);
        view_file_icon_iv = null;

        view_flPressSpeakGroup.setOnClickListener(null);
        view_flPressSpeakGroup = null;

        view_fl_left_action.setOnClickListener(null);
        view_fl_left_action = null;

        view_flag_3.setOnClickListener(null);
        view_flag_3 = null;

        view_filled.setOnClickListener(null);
        view_filled = null;

        view_fill_horizontal.setOnClickListener(null);
        view_fill_horizontal = null;

        view_remark.setOnClickListener(null);
        view_remark = null;

        view_iv_refresh.setOnClickListener(null);
        view_iv_refresh = null;

        view_rg.setOnClickListener(null);
        view_rg = null;

        view_isOpenMic.setOnClickListener(null);
        view_isOpenMic = null;

        view_et_password.setOnClickListener(null);
        view_et_password = null;

        view_face_viewPager.setOnClickListener(null);
        view_face_viewPager = null;

        view_rl_bottom.setOnClickListener(null);
        view_rl_bottom = null;

        view_rl_find.setOnClickListener(null);
        view_rl_find = null;

        view_et_password_2.setOnClickListener(null);
        view_et_password_2 = null;

        view_iv_receive.setOnClickListener(null);
        view_iv_receive = null;

        view_iv_qq.setOnClickListener(null);
        view_iv_qq = null;

        view_iv_pmgx.setOnClickListener(null);
        view_iv_pmgx = null;

        view_map_view.setOnClickListener(null);
        view_map_view = null;

        view_flag_1.setOnClickListener(null);
        view_flag_1 = null;

        view_et_password_1.setOnClickListener(null);
        view_et_password_1 = null;

        view_et_old.setOnClickListener(null);
        view_et_old = null;
    }
}
