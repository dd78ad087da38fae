package com.ralnoren.khb.widget.EditView;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralnoren.khb.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An edit field that starts with tags, each followed by one space, then free text typed after
 * them. The cursor stays after the tags; deleting into a tag removes that whole tag and reports it
 * to the TagsEditListener.
 */
public class TagsEditText extends EditText {

    public interface TagsEditListener {
        /**
         * index is the removed tag's position, or -1 when the tags were set as a whole.
         */
        void onTagsChanged(Collection<String> tags, int index);

        void onEditingFinished();
    }

    private final List<String> mTags = new ArrayList<>();
    private TagsEditListener mTagsListener;
    // Length of the tags and their spaces at the start of the text; 0 until setTags.
    private int mTagsLength;
    private boolean mRebuilding;
    private int mRemovedIndex = -1;
    private String mTypedText;

    public TagsEditText(Context context) {
        super(context);
        init();
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Added before any caller's watcher, so the removal is known before their callbacks run.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!mRebuilding && count > 0 && start < mTagsLength) {
                    mRemovedIndex = tagIndexAt(start);
                    mTypedText = s.toString().substring(Math.max(mTagsLength, start + count));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mRemovedIndex == -1) {
                    return;
                }
                int index = mRemovedIndex;
                mRemovedIndex = -1;
                mTags.remove(index);
                if (mTagsListener != null) {
                    mTagsListener.onTagsChanged(mTags, index);
                }
                rebuild(mTypedText);
            }
        });
    }

    private int tagIndexAt(int position) {
        int offset = 0;
        for (int i = 0; i < mTags.size(); i++) {
            offset += mTags.get(i).length();
            // The space after a tag belongs to it, so a backspace there removes the tag.
            if (position <= offset) {
                return i;
            }
            offset++;
        }
        return mTags.size() - 1;
    }

    /**
     * Replaces the tags and clears the typed text.
     */
    public void setTags(String... tags) {
        mTags.clear();
        for (String tag : tags) {
            mTags.add(tag);
        }
        rebuild("");
        if (mTagsListener != null) {
            mTagsListener.onTagsChanged(mTags, -1);
        }
    }

    private void rebuild(String typedText) {
        mRebuilding = true;
        SpannableStringBuilder text = new SpannableStringBuilder();
        int color = getResources().getColor(R.color.mainColor);
        for (String tag : mTags) {
            int start = text.length();
            text.append(tag);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(' ');
        }
        mTagsLength = text.length();
        text.append(typedText);
        setText(text);
        setSelection(text.length());
        mRebuilding = false;
    }

    public void setTagsListener(TagsEditListener tagsListener) {
        mTagsListener = tagsListener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Keeps the cursor out of the tags, so text is only typed after them.
        if (!mRebuilding && selStart < mTagsLength && length() >= mTagsLength) {
            setSelection(mTagsLength, Math.max(selEnd, mTagsLength));
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE && mTagsListener != null) {
            mTagsListener.onEditingFinished();
        }
    }
}
