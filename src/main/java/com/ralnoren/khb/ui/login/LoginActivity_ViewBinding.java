/*
 * Finds a LoginActivity's two edit texts, header, root layout and three clickable views under a
 * source view, and stores them in the activity's fields. Clicks on forget-password, register and
 * login all go to the single onViewClicked, which switches on the view id. Those three views are
 * kept here so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.ralnoren.khb.ui.login;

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
import com.ralnoren.khb.widget.Item.NormalButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null so a second call can be detected.
     */
    private LoginActivity target;

    private View view2131296941;

    private View view2131296903;

    private View view2131296346;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout or has the wrong type,
        // with the quoted field name in the message.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Clickable views are fetched untyped, kept for unbind, and then cast into the typed
        // field.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view2131296903 = view;
        // The debouncing wrapper drops extra clicks until its posted re-enable runs, so a double
        // tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131296941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", NormalButton.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root layout is bound to a field but gets no listener.
        target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws when unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field in the activity.
        target.etAccount = null;
        target.etPassword = null;
        target.tvForgetPassword = null;
        target.headerView = null;
        target.tvRegister = null;
        target.btnLogin = null;
        target.activityLogin = null;

        // Detaching the listeners drops their references to the activity held by the views.
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296941.setOnClickListener(null);
        view2131296941 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
    }
}
