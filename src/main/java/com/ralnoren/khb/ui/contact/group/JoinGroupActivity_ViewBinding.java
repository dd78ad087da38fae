/*
 * Finds JoinGroupActivity's header and list views by id under a root view and assigns them to its
 * fields; unbind nulls them again and throws IllegalStateException if called a second time.
 */
package com.ralnoren.khb.ui.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class JoinGroupActivity_ViewBinding implements Unbinder {
    private JoinGroupActivity target;

    @UiThread
    public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
        // When no root is given, the window's decor view serves as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinGroupActivity_ViewBinding(JoinGroupActivity target, View source) {
        this.target = target;

        // These lookups throw, naming the field, if an id is missing or its view has a different
        // type.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.rvJoinConf = Utils.findRequiredViewAsType(source, R.id.rv_join_conf, "field 'rvJoinConf'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.rvJoinConf = null;
    }
}
