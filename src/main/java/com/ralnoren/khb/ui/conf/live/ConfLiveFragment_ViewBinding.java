package com.ralnoren.khb.ui.conf.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class ConfLiveFragment_ViewBinding implements Unbinder {
    private ConfLiveFragment target;

    @UiThread
    public ConfLiveFragment_ViewBinding(final ConfLiveFragment target, View source) {
        this.target = target;

        target.listConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'listConf'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listConf = null;
        target.refreshLayout = null;
    }
}
