/*
 * Connects ContactUserListDetailsActivity to its layout through ButterKnife. The constructor looks
 * up each annotated view in the given root, stores it in the activity's field, and wires the two
 * bottom image views to onViewClicked. unbind reverses this by nulling the fields and removing the
 * click listeners, and it may be called only once per binding.
 */
package com.ralnoren.khb.ui.contact.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;

public class ContactUserListDetailsActivity_ViewBinding implements Unbinder {
    private ContactUserListDetailsActivity target;

    /**
     * Kept so unbind can detach the listeners; the activity has no fields for these two views.
     */
    private View viewBottomVideo;
    private View viewBottomPhone;

    @UiThread
    public ContactUserListDetailsActivity_ViewBinding(ContactUserListDetailsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set with
        // setContentView before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUserListDetailsActivity_ViewBinding(final ContactUserListDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type; the quoted
        // string names the field in that error message.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderTitleImage = Utils.findRequiredViewAsType(source, R.id.tv_header_title_image, "field 'tvHeaderTitleImage'", TextView.class);
        target.tvHeaderCompany = Utils.findRequiredViewAsType(source, R.id.tv_header_company, "field 'tvHeaderCompany'", TextView.class);
        target.tvListCompany = Utils.findRequiredViewAsType(source, R.id.tv_list_company, "field 'tvListCompany'", TextView.class);
        target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
        target.tvListTellphone = Utils.findRequiredViewAsType(source, R.id.tv_list_tellphone, "field 'tvListTellphone'", TextView.class);
        target.tvListGroup = Utils.findRequiredViewAsType(source, R.id.tv_list_group, "field 'tvListGroup'", TextView.class);
        target.tvListPhone = Utils.findRequiredViewAsType(source, R.id.tv_list_phone, "field 'tvListPhone'", TextView.class);
        target.tvListEmail = Utils.findRequiredViewAsType(source, R.id.tv_list_email, "field 'tvListEmail'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.tvListCid = Utils.findRequiredViewAsType(source, R.id.tv_list_cid, "field 'tvListCid'", TextView.class);
        target.tvListPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_list_phone_1, "field 'tvListPhone1'", TextView.class);
        target.tvListEmail1 = Utils.findRequiredViewAsType(source, R.id.tv_list_email_1, "field 'tvListEmail1'", TextView.class);
        target.tvListCid1 = Utils.findRequiredViewAsType(source, R.id.tv_list_cid_1, "field 'tvListCid1'", TextView.class);
        target.tvListTellphone1 = Utils.findRequiredViewAsType(source, R.id.tv_list_tellphone_1, "field 'tvListTellphone1'", TextView.class);
        target.tvListGroup1 = Utils.findRequiredViewAsType(source, R.id.tv_list_group_1, "field 'tvListGroup1'", TextView.class);
        // One local is reused for both clickable views, and each is also saved to its own field
        // before its listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_bottom_video, "method 'onViewClicked'");
        viewBottomVideo = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap starts only one conference invite.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_phone, "method 'onViewClicked'");
        viewBottomPhone = view;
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
        ContactUserListDetailsActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeat call is caught by the check above.
        this.target = null;

        // After unbind, any use of these activity fields sees null; dropping the references lets
        // the views be collected.
        target.headerView = null;
        target.tvHeaderTitle = null;
        target.tvHeaderTitleImage = null;
        target.tvHeaderCompany = null;
        target.tvListCompany = null;
        target.tvListName = null;
        target.tvListTellphone = null;
        target.tvListGroup = null;
        target.tvListPhone = null;
        target.tvListEmail = null;
        target.llCompany = null;
        target.tvListCid = null;
        target.tvListPhone1 = null;
        target.tvListEmail1 = null;
        target.tvListCid1 = null;
        target.tvListTellphone1 = null;
        target.tvListGroup1 = null;

        // Removing the listeners breaks the link from the views back to target through the
        // anonymous listeners.
        viewBottomVideo.setOnClickListener(null);
        viewBottomVideo = null;
        viewBottomPhone.setOnClickListener(null);
        viewBottomPhone = null;
    }
}
