/*
 * Connects AddMemberActivity's view fields to the views in a source view tree, and sends clicks on
 * the two row layouts to the activity's onViewClicked. The constructor looks up each view by id,
 * and the lookup fails if an id is missing or the view has the wrong type. unbind later clears
 * those fields and detaches both click listeners, and it may run only once.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class AddMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which turns a second unbind call into an error instead of a silent
     * no-op.
     */
    private AddMemberActivity target;

    /**
     * The two clickable rows are kept here only so that unbind can remove their listeners.
     */
    private View viewLlSex;
    private View viewLlCheck;

    @UiThread
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // The description string names both the field and the handler, so a missing id reports
        // both uses in its error.
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        viewLlSex = view;
        // A debouncing listener drops taps that follow too quickly after a previous one, so the
        // handler is not run twice for one double-tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows share this one handler, and v is the row that was tapped.
                target.onViewClicked(v);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'etRole'", EditText.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
        target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        viewLlCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etName = null;
        target.tvSex = null;
        target.llSex = null;
        target.etMobile = null;
        target.etPassword = null;
        target.etEmail = null;
        target.etRole = null;
        target.cbCheck = null;
        target.llCheck = null;

        // The anonymous listeners hold the final target, so clearing them stops the views from
        // keeping the activity alive after unbinding.
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlCheck.setOnClickListener(null);
        viewLlCheck = null;
    }
}
