/*
 * Asks for a password and returns it to the caller as the EXTRA_PASSWORD extra with RESULT_OK,
 * then closes. The OK button is enabled only while the text is at least 8 characters long. Leaving
 * any other way keeps Android's default RESULT_CANCELED with no data.
 */
package com.evtatro.activiy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.ralnoren.khb.R;

public class PasswordActivity extends AppCompatActivity {

	/**
	 * This is the extra key the caller reads from the result intent.
	 */
	public static final String EXTRA_PASSWORD = "password";

	private EditText mEtPassword;
	private Button mBtnOk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_shenfenzheng);

		mEtPassword = findViewById(R.id.cniv_show_contact);
		mBtnOk = findViewById(R.id.always);
		// Starts disabled because an empty field fails the length rule.
		mBtnOk.setEnabled(false);

		mEtPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Rechecked after every edit: 7 characters disables the button and 8 enables it.
				mBtnOk.setEnabled(s.length() >= 8);
			}
		});

		// Because the button can only be pressed when enabled, the returned text is at least 8
		// characters long.
		mBtnOk.setOnClickListener(v -> {
			String password = mEtPassword.getEditableText().toString();
			Intent data = new Intent();
			data.putExtra(EXTRA_PASSWORD, password);
			setResult(Activity.RESULT_OK, data);
			finish();
		});
	}
}
