/*
 * Shows a phone number entry dialog with a changeable title, an input field, and cancel and submit
 * buttons. Each constructor inflates the views through initView right after the superclass
 * constructor. Cancel only dismisses the dialog. Submit passes the trimmed input to the registered
 * listener without dismissing, so the caller closes the dialog once the number is accepted. The
 * title view is kept in a field so that setHeader can change it later.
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
import android.widget.TextView;

import com.ralnoren.khb.R;

public class InputPhoneDialog extends Dialog{
    private OnclickListener onclickListener;
    private TextView tvTitle;


    public InputPhoneDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InputPhoneDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public InputPhoneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener listener) {
        super(context, cancelable, listener);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_input_phone, null);

        Button btnCancel = inflate.findViewById(R.id.btn_cancle);
        Button btnSubmit = inflate.findViewById(R.id.btn_submit);
        // Stored in a field, unlike the other views, because setHeader needs it after initView
        // returns.
        tvTitle = inflate.findViewById(R.id.tv_title);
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
                // The listener must be set before submit is tapped. Input such as " 123 " is
                // delivered as "123".
                onclickListener.onclick(etMain.getText().toString().trim());
            }
        });
        setContentView(inflate);
    }

    public interface OnclickListener{
        void onclick(String str);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Returns this so the title can be set in the same expression as construction.
     */
    public InputPhoneDialog setHeader(String str){
        tvTitle.setText(str);
        return this;
    }
}
