/*
 * Connects GroupDetailsActivity's annotated fields to views found by id under a root view and
 * routes clicks on the delete item and both call buttons to onViewClicked. Binding and unbind form
 * a pair: unbind nulls the fields and detaches the click listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.ralnoren.khb.ui.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalButton;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
    private GroupDetailsActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view7f0901b6;
    private View view7f0901a2;
    private View view7f0901a3;

    @UiThread
    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
        // Without an explicit root, lookup runs from the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so layout edits must keep these ids and types.
        target.confGroupDeltailList = Utils.findRequiredViewAsType(source, R.id.list_user, "field 'confGroupDeltailList'", RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ni_delete_conf, "field 'niDeleteConf' and method 'onViewClicked'");
        target.niDeleteConf = Utils.castView(view, R.id.ni_delete_conf, "field 'niDeleteConf'", NormalItemView.class);
        view7f0901b6 = view;
        // DebouncingOnClickListener ignores further clicks until the pending one has been handled,
        // so a double tap does not open two action sheets or start two conference joins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nb_video, "field 'nbVideo' and method 'onViewClicked'");
        target.nbVideo = Utils.castView(view, R.id.nb_video, "field 'nbVideo'", NormalButton.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nb_voice, "field 'nbVoice' and method 'onViewClicked'");
        target.nbVoice = Utils.castView(view, R.id.nb_voice, "field 'nbVoice'", NormalButton.class);
        view7f0901a3 = view;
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
        GroupDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above instead of running the
        // cleanup twice.
        this.target = null;

        target.confGroupDeltailList = null;
        target.headerView = null;
        target.etGroupName = null;
        target.niDeleteConf = null;
        target.nbVideo = null;
        target.nbVoice = null;

        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
    }
}
