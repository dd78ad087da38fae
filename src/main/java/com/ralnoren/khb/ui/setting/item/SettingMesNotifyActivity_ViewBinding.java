/*
 * Points the message notification activity's five view fields at the views with matching ids and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * so every view in the content layout can be found; the two-argument form searches under any given
 * root instead.
 */
package com.ralnoren.khb.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;

public class SettingMesNotifyActivity_ViewBinding implements Unbinder {
    private SettingMesNotifyActivity target;

    @UiThread
    public SettingMesNotifyActivity_ViewBinding(SettingMesNotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingMesNotifyActivity_ViewBinding(SettingMesNotifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.cnivMsgNotify = Utils.findRequiredViewAsType(source, R.id.cniv_msg_notify, "field 'cnivMsgNotify'", ChooseNormalItemView.class);
        target.cnivShake = Utils.findRequiredViewAsType(source, R.id.cniv_shake, "field 'cnivShake'", ChooseNormalItemView.class);
        target.cnivVoice = Utils.findRequiredViewAsType(source, R.id.cniv_voice, "field 'cnivVoice'", ChooseNormalItemView.class);
        target.cnivShowContact = Utils.findRequiredViewAsType(source, R.id.cniv_show_contact, "field 'cnivShowContact'", ChooseNormalItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingMesNotifyActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.cnivMsgNotify = null;
        target.cnivShake = null;
        target.cnivVoice = null;
        target.cnivShowContact = null;
    }
}
