/*
 * Connects the about screen's views and click handling. It finds each required view by id, casts
 * the row layouts to LinearLayout for the activity's fields and routes their clicks to
 * onViewClicked. It keeps each clickable view so unbind can detach the listeners as well as clear
 * the activity's fields. The check-version row is only clickable and has no field.
 */
package com.ralnoren.khb.ui.setting.item.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * These references exist only so unbind can remove the click listeners; the activity's own
     * fields are cleared separately.
     */
    private View llSendCallBackView;
    private View llRecommendView;
    private View llScoreView;
    private View llSeeFromView;
    private View llCheckVersionView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the decor view as the root, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names both the field
        // and the click method in that error.
        view = Utils.findRequiredView(source, R.id.ll_send_call_back, "field 'llSendCallBack' and method 'onViewClicked'");
        target.llSendCallBack = Utils.castView(view, R.id.ll_send_call_back, "field 'llSendCallBack'", LinearLayout.class);
        llSendCallBackView = view;
        // DebouncingOnClickListener ignores further clicks that come before the first one has been
        // handled, so a quick double tap cannot open the target twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        llRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
        target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        llScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headerView and tvVersion get no click listener, so they need no stored view.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_see_from, "field 'llSeeFrom' and method 'onViewClicked'");
        target.llSeeFrom = Utils.castView(view, R.id.ll_see_from, "field 'llSeeFrom'", LinearLayout.class);
        llSeeFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound here because the activity declares no field for this row.
        view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onViewClicked'");
        llCheckVersionView = view;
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
        AboutActivity target = this.target;
        // After one unbind the target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSendCallBack = null;
        target.llRecommend = null;
        target.llScore = null;
        target.headerView = null;
        target.tvVersion = null;
        target.llSeeFrom = null;

        // Detaching each listener stops later clicks from calling onViewClicked on an activity
        // whose fields are already null.
        llSendCallBackView.setOnClickListener(null);
        llSendCallBackView = null;
        llRecommendView.setOnClickListener(null);
        llRecommendView = null;
        llScoreView.setOnClickListener(null);
        llScoreView = null;
        llSeeFromView.setOnClickListener(null);
        llSeeFromView = null;
        llCheckVersionView.setOnClickListener(null);
        llCheckVersionView = null;
    }
}
