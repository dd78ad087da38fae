/*
 * Shows a borderless, untitled waiting dialog with an animated spinner and a message line. The
 * constructor inflates the layout and keeps the spinner's animation and the message view. show
 * starts the animation before displaying, and dismiss stops it before closing, so the animation
 * runs only while the dialog is up.
 */
package com.fenronix.khb.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronix.khb.R;

/**
 * 等待对话框
 */

public class PDialog extends Dialog {
    private TextView mMsgTv;
    private AnimationDrawable mSpinner;
    public PDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_progress, null);
        ImageView spinner = (ImageView) view.findViewById(R.id.progress_spinner);
        spinner.setImageResource(R.drawable.round_spinner);
        // The cast needs round_spinner to be an animation drawable, or construction fails with
        // ClassCastException.
        mSpinner = (AnimationDrawable) spinner.getDrawable();
        mMsgTv = (TextView)view.findViewById(R.id.text_view_message);
        setContentView(view);
    }

    @Override
    public void show() {
        mSpinner.start();
        super.show();
    }

    public void setMsg(String msg) {
        mMsgTv.setText(msg);
    }

    @Override
    public void dismiss() {
        mSpinner.stop();
        super.dismiss();
    }
}
