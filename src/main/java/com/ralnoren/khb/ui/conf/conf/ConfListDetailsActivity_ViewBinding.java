/*
 * Connects ConfListDetailsActivity's fields to views found under a given root, and routes clicks
 * on its three buttons to onViewClicked. The constructor looks up every view by id. Each required
 * lookup fails when the view is missing or has the wrong type, and the quoted field or method name
 * appears in that failure. unbind reverses all of this and may run only once.
 */
package com.ralnoren.khb.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class ConfListDetailsActivity_ViewBinding implements Unbinder {
    private ConfListDetailsActivity target;

    /**
     * These button views are kept only so that unbind can detach their click listeners.
     */
    private View view2131296357;
    private View view2131296335;
    private View view2131296343;

    @UiThread
    public ConfListDetailsActivity_ViewBinding(ConfListDetailsActivity target) {
        // The single-argument form searches from the activity window's decor view, so it must run
        // after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfListDetailsActivity_ViewBinding(final ConfListDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", NormalItemView.class);
        target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
        target.niId = Utils.findRequiredViewAsType(source, R.id.ni_id, "field 'niId'", NormalItemView.class);
        target.niTimeLong = Utils.findRequiredViewAsType(source, R.id.ni_time_long, "field 'niTimeLong'", NormalItemView.class);
        target.niConfInfo = Utils.findRequiredViewAsType(source, R.id.ni_conf_info, "field 'niConfInfo'", NormalItemView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_conf, "method 'onViewClicked'");
        view2131296357 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a
        // double tap does not start a conference twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_user, "method 'onViewClicked'");
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_conf, "method 'onViewClicked'");
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfListDetailsActivity target = this.target;
        // Target is cleared on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.niTime = null;
        target.niTitle = null;
        target.niId = null;
        target.niTimeLong = null;
        target.niConfInfo = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
