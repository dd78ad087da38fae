package com.ralnoren.khb.ui.setting.item.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class UserInfoCompanyNameActivity_ViewBinding implements Unbinder {
    private UserInfoCompanyNameActivity target;

    @UiThread
    public UserInfoCompanyNameActivity_ViewBinding(UserInfoCompanyNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoCompanyNameActivity_ViewBinding(final UserInfoCompanyNameActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoCompanyNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etName = null;
    }
}
