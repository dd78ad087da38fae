/*
 * Finds a JoinConfActivity's views under a source view and stores them in the activity's fields.
 * It routes clicks on the join button and the old-id image to the activity's onViewClicked. The
 * listener views are kept in this object so that unbind can detach them and clear every field it
 * set.
 */
package com.ralnoren.khb.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.EditView.AutoDeleteEditText;
import com.ralnoren.khb.widget.Item.NormalButton;

public class JoinConfActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null to mark the binding as finished.
     */
    private JoinConfActivity target;

    private View view2131296557;

    private View view2131296345;

    @UiThread
    public JoinConfActivity_ViewBinding(JoinConfActivity target) {
        // The one-argument form searches the activity window's decor view, so each id is looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinConfActivity_ViewBinding(final JoinConfActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AutoDeleteEditText.class);
        // The view is fetched as a plain View so it can be kept for unbind, and it is also cast
        // into the typed field.
        view = Utils.findRequiredView(source, R.id.btn_join_conf, "field 'btnJoinConf' and method 'onViewClicked'");
        target.btnJoinConf = Utils.castView(view, R.id.btn_join_conf, "field 'btnJoinConf'", NormalButton.class);
        view2131296345 = view;
        // The debouncing listener ignores further clicks on any debounced view until its posted
        // re-enable runs, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_old_id, "field 'ivOldId' and method 'onViewClicked'");
        target.ivOldId = Utils.castView(view, R.id.iv_old_id, "field 'ivOldId'", ImageView.class);
        view2131296557 = view;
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
        JoinConfActivity target = this.target;
        // A second unbind throws here, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputContent = null;
        target.headerView = null;
        target.editName = null;
        target.btnJoinConf = null;
        target.etInputPassword = null;
        target.ivOldId = null;

        // Removing the listeners drops the anonymous listeners, which capture the activity, from
        // the views.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
    }
}
