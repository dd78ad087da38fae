package com.ralnoren.khb.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class ConfListFragment_ViewBinding implements Unbinder {
    private ConfListFragment target;

    @UiThread
    public ConfListFragment_ViewBinding(final ConfListFragment target, View source) {
        this.target = target;

        target.tvConnectServer = Utils.findRequiredViewAsType(source, R.id.tv_connect_server, "field 'tvConnectServer'", TextView.class);
        target.listConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'listConf'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConnectServer = null;
        target.listConf = null;
        target.refreshLayout = null;
    }
}
