/*
 * Binds the single header view of the system notification screen and clears it on unbind. The
 * one-argument constructor searches from the window's decor view. findRequiredViewAsType throws an
 * exception naming headerView if the layout lacks that id or the view is not a HeaderView.
 */
package com.ralnoren.khb.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class SettingSystemNotifyActivity_ViewBinding implements Unbinder {
    private SettingSystemNotifyActivity target;

    @UiThread
    public SettingSystemNotifyActivity_ViewBinding(SettingSystemNotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingSystemNotifyActivity_ViewBinding(SettingSystemNotifyActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingSystemNotifyActivity target = this.target;
        // Clearing target before the field makes any later unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
    }
}
