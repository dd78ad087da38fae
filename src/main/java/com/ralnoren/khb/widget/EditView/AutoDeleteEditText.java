/*
 * Wraps an inflated layout holding an edit field and an image in a FrameLayout, so the image acts
 * as a clear button: it is hidden while the field is empty, shown once it holds text, and a tap on
 * it empties the field. Every text change of the inner field is first passed to one optional
 * AutoTextWatcher, set through addTextChangedListener, and then the image visibility is updated.
 * Callers reach the field itself through getmEdit.
 */
package com.ralnoren.khb.widget.EditView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralnoren.khb.R;

public class AutoDeleteEditText extends FrameLayout {

    private EditText mEdit;
    private ImageView mImage;

    public AutoDeleteEditText(Context context) {
        super(context);
        initView(context);
    }

    public AutoDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoDeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so layout_ attributes on the layout's root are dropped; the
        // view is attached with default FrameLayout params by addView at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_layout_auto_delete_edit_text_view, null);
        mEdit = (EditText) view.findViewById(R.id.et_view);
        mImage = (ImageView) view.findViewById(R.id.iv_view);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               if (autoTextWatcher!=null){
                   autoTextWatcher.beforeTextChanged(s,start,count,after);
               }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (autoTextWatcher!=null){
                    autoTextWatcher.onTextChanged(s,start,before,count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener sees the change before the icon visibility is updated.
                if (autoTextWatcher!=null){
                    autoTextWatcher.afterTextChanged(s);
                }
                // GONE rather than INVISIBLE, so the hidden icon takes no space; until the first
                // change the icon keeps whatever visibility the layout gives it.
                if (s.toString().length() == 0) {
                    mImage.setVisibility(GONE);
                } else {
                    mImage.setVisibility(VISIBLE);
                }
            }
        });

        mImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the icon and also
                // notifies the watcher.
                mEdit.setText("");
            }
        });
        addView(view);
    }

    public EditText getmEdit() {
        return mEdit;
    }

    /**
     * Only one watcher is held: each call to addTextChangedListener replaces the previous one, and
     * passing null stops forwarding.
     */
    private AutoTextWatcher autoTextWatcher;


    public void addTextChangedListener(AutoTextWatcher autoTextWatcher) {
        this.autoTextWatcher = autoTextWatcher;
    }

    public interface AutoTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void onTextChanged(CharSequence s, int start, int before, int count);
        void afterTextChanged(Editable s);
    }
}
