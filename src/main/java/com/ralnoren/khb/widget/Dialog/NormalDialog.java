/*
 * Shows a general message dialog with a header, detail text, and cancel and submit buttons. After
 * construction, callers configure it through the setters: header text and visibility, submit
 * button label, and details. setDetails returns the dialog so calls can be chained. Cancel
 * dismisses the dialog. Submit leaves it open and notifies the registered listener with an empty
 * string, so the callback only signals that the user confirmed.
 */
package com.ralnoren.khb.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khb.R;

public class NormalDialog extends Dialog{
    private TextView tvDetails;
    private OnclickListener onclickListener;
    private TextView mHeader;
    /**
     * Declared as a TextView rather than a Button, so the layout's submit view only needs to be
     * some kind of TextView.
     */
    private TextView btnSubmit;

    public NormalDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NormalDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected NormalDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener listener) {
        super(context, cancelable, listener);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        mHeader = inflate.findViewById(R.id.tv_header);
        TextView btnCancel = inflate.findViewById(R.id.btn_cancle);
        tvDetails = inflate.findViewById(R.id.tv_details);
        btnSubmit = inflate.findViewById(R.id.btn_submit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes an empty string, because this dialog collects no input. The
                // listener must be set before submit is tapped.
                onclickListener.onclick("");
            }
        });
        setContentView(inflate);
    }

    /**
     * Expects a View visibility constant. GONE removes the header from the layout, while INVISIBLE
     * keeps its space.
     */
    public void setHeaderVisibility(int visibility){
        mHeader.setVisibility(visibility);
    }

    public void setHeader(String header){
        mHeader.setText(header);
    }

    /**
     * Changes only the label of the submit button, not what it does.
     */
    public void setBtnSubmit(String text){
        btnSubmit.setText(text);
    }

    public NormalDialog setDetails(String details){
        tvDetails.setText(details);
        return this;
    }

    public interface OnclickListener{
        void onclick(String msg);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }


}
