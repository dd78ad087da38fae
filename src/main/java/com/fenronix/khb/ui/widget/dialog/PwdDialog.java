/*
 * Asks for a password in an untitled dialog with cancel and confirm buttons. onCreateView builds
 * the view and wires both buttons to onClick, and setUiBeforeShow empties the field. Confirm reads
 * the text, closes the dialog, then passes the text to the onPassWordConfirm listener if one is
 * set.
 */
package com.fenronix.khb.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.base.BaseDialog;

/***
 * 密码输入对话框
 */

public class PwdDialog extends BaseDialog<PwdDialog> implements View.OnClickListener{
    private EditText mPwdEdt;
    private onPassWordConfirm mListener;
    public void setListner(onPassWordConfirm listner){
    	this.mListener = listner;
    }
    
    public PwdDialog(Context context) {
        super(context, R.style.pwdDialog);
    }
	@Override
	public View onCreateView() {
		// Window settings come first, since a window feature must be requested before any content
		// is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setCanceledOnTouchOutside(false);
        this.widthScale(0.5f);
        View ret = getLayoutInflater().inflate(R.layout.layout_pwd_dialog, null);
        TextView tvCancel = (TextView) ret.findViewById(R.id.cancel);
        TextView tvConfirm = (TextView) ret.findViewById(R.id.confirm);
        mPwdEdt = (EditText) ret.findViewById(R.id.pass_word);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
		return ret;
	}
	@Override
	public void setUiBeforeShow() {
        // Clears any text left from an earlier show.
        mPwdEdt.setText("");
	}
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
	        case R.id.cancel:
	            this.dismiss();
	            break;
	        case R.id.confirm:
	            // The text is read before dismiss and may be empty; cancel never calls the
	            // listener.
	            String pwd  = mPwdEdt.getText().toString();
	            this.dismiss();
	            if(mListener != null){
	            	mListener.onConfirm(pwd);
	            }
	            break;
	        }
		
	}
    public interface onPassWordConfirm{
    	 void onConfirm(String pwd);
    }
}
