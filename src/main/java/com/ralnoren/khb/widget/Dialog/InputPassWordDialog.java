/*
 * Shows a password entry dialog with an input field and cancel and submit buttons. Every
 * constructor calls the superclass constructor first and then initView, so the content view is in
 * place before the dialog is shown. Cancel dismisses the dialog. Submit hands the trimmed text to
 * the listener given to setOnclickListener and leaves the dialog open, so the caller decides when
 * to dismiss it.
 */
package com.ralnoren.khb.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralnoren.khb.R;

public class InputPassWordDialog extends Dialog{
    OnclickListener onclickListener;


    public InputPassWordDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InputPassWordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected InputPassWordDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener listener) {
        super(context, cancelable, listener);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with no parent, then set as the dialog's whole content at the end
        // of this method.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        Button btnCancel = inflate.findViewById(R.id.btn_cancle);
        Button btnSubmit = inflate.findViewById(R.id.btn_submit);
        EditText etMain = inflate.findViewById(R.id.et_main);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the button is clicked, so it can be set any time after
                // construction but before submit is tapped. Because of trim, input of "  abc "
                // arrives as "abc", and blank input arrives as an empty string.
                onclickListener.onClick(etMain.getText().toString().trim());
            }
        });
        setContentView(inflate);
    }

    public interface OnclickListener{
        void onClick(String str);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }
}
