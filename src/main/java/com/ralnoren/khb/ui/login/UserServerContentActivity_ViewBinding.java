package com.ralnoren.khb.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class UserServerContentActivity_ViewBinding implements Unbinder {
    private UserServerContentActivity target;

    @UiThread
    public UserServerContentActivity_ViewBinding(UserServerContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserServerContentActivity_ViewBinding(final UserServerContentActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserServerContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.headerView = null;
    }
}
