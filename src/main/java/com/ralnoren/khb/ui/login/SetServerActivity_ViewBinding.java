/*
 * Finds a SetServerActivity's URL and port fields under a source view and attaches click listeners
 * to its back, default and change views. The three click views are not stored in the activity;
 * they are only kept here so unbind can remove their listeners after clearing the two fields.
 */
package com.ralnoren.khb.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class SetServerActivity_ViewBinding implements Unbinder {
    private SetServerActivity target;

    private View view2131296472;

    private View view2131296473;

    private View view2131296341;

    @UiThread
    public SetServerActivity_ViewBinding(SetServerActivity target) {
        // Looks up the ids under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetServerActivity_ViewBinding(final SetServerActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw if the id is missing or is not an EditText.
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
        target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
        // This view has only a click binding, so it is kept here for unbind and not stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
        view2131296472 = view;
        // Each debounced listener passes the click view to onViewClicked, which tells the three
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_default, "method 'onViewClicked'");
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
        view2131296341 = view;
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
        SetServerActivity target = this.target;
        // A repeated unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUrl = null;
        target.etPort = null;

        // Removes each listener so the views no longer reference the activity.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
