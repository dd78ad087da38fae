package com.evtatro.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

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
        view = Utils.findRequiredView(source, R.id.isOpenMic, "method 'onClickView'");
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
        view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClickView'");
        view_rl_bottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_find, "method 'onClickView'");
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
        view = Utils.findRequiredView(source, R.id.map_view, "method 'onClickView'");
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
