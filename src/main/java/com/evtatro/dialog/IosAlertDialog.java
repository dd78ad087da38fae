package com.evtatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khb.R;

/**
 * 仿 iOS 的提示框：标题、可选的输入框、取消和确定两个按钮；点按钮先回调再关闭
 */
public class IosAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private EditText editText;
    private TextView btnNeg;
    private TextView btnPos;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_ios_alert_dialog, null);
        txtTitle = view.findViewById(R.id.tv_ios_dialog_title);
        editText = view.findViewById(R.id.et_ios_dialog_edit);
        btnNeg = view.findViewById(R.id.tv_ios_dialog_negative);
        btnPos = view.findViewById(R.id.tv_ios_dialog_positive);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public IosAlertDialog setEdit(boolean show) {
        editText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public IosAlertDialog setEditHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    public IosAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    private IosAlertDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public void show() {
        dialog.show();
    }
}
