/*
 * Assigns ITDetailsActivity's four view fields by looking each one up by id in a source view, and
 * throws if a view is missing or has the wrong type. unbind nulls those fields and may be called
 * only once.
 */
package com.ralnoren.khb.ui.conf.conf.manage.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ITDetailsActivity_ViewBinding implements Unbinder {
    private ITDetailsActivity target;

    @UiThread
    public ITDetailsActivity_ViewBinding(ITDetailsActivity target) {
        // Uses the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ITDetailsActivity_ViewBinding(ITDetailsActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ITDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.ivHeader = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
    }
}
