package com.ralnoren.khb.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class VideoOneToOneReceiveActivity_ViewBinding implements Unbinder {
    private VideoOneToOneReceiveActivity target;

    private View view_iv_voice;

    private View view_iv_change;

    private View view_iv_cancel;

    private View view_iv_receive;

    @UiThread
    public VideoOneToOneReceiveActivity_ViewBinding(VideoOneToOneReceiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoOneToOneReceiveActivity_ViewBinding(final VideoOneToOneReceiveActivity target, View source) {
        this.target = target;

        View view;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onViewClicked'");
        view_iv_voice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
        view_iv_change = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view_iv_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_receive, "method 'onViewClicked'");
        view_iv_receive = view;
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
        VideoOneToOneReceiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvHeader = null;

        view_iv_voice.setOnClickListener(null);
        view_iv_voice = null;

        view_iv_change.setOnClickListener(null);
        view_iv_change = null;

        view_iv_cancel.setOnClickListener(null);
        view_iv_cancel = null;

        view_iv_receive.setOnClickListener(null);
        view_iv_receive = null;
    }
}
