package com.example.framework_login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-digit boxes for an SMS code. Typing a digit moves on to the next box, delete in an
 * empty box goes back one; when every box holds a digit the listener gets the whole code.
 */
public class VerifyCodeEditText extends LinearLayout {

    public interface InputCompleteListener {
        void onComplete(String verifyCode);
    }

    private static final int DEFAULT_CODE_COUNT = 6;

    private final List<EditText> mEditTexts = new ArrayList<>();
    private InputCompleteListener mListener;
    private boolean mFilling;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setCodeCount(DEFAULT_CODE_COUNT);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public void unregisterListener() {
        mListener = null;
    }

    /** Rebuilds the row with count boxes; a count below one keeps the current boxes. */
    public void setCodeCount(int count) {
        if (count <= 0 || count == mEditTexts.size()) {
            return;
        }
        removeAllViews();
        mEditTexts.clear();
        for (int i = 0; i < count; i++) {
            EditText box = new EditText(getContext());
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int c, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int c) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < mEditTexts.size()) {
                        mEditTexts.get(index + 1).requestFocus();
                    }
                    checkComplete();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mEditTexts.get(index).length() == 0 && index > 0) {
                    mEditTexts.get(index - 1).setText("");
                    mEditTexts.get(index - 1).requestFocus();
                    return true;
                }
                return false;
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mEditTexts.add(box);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText box : mEditTexts) {
            box.setEnabled(enabled);
        }
    }

    /** Empties every box and puts the focus on the first. */
    public void clear() {
        for (EditText box : mEditTexts) {
            box.setText("");
        }
        if (!mEditTexts.isEmpty()) {
            mEditTexts.get(0).requestFocus();
        }
    }

    /** The first empty box, or the last one when all are filled. */
    public EditText getFocusEditText() {
        for (EditText box : mEditTexts) {
            if (box.length() == 0) {
                return box;
            }
        }
        return mEditTexts.isEmpty() ? null : mEditTexts.get(mEditTexts.size() - 1);
    }

    /** Fills the boxes with the digits of code, one each; the listener hears of it once. */
    public void setText(String code) {
        mFilling = true;
        for (int i = 0; i < mEditTexts.size(); i++) {
            mEditTexts.get(i).setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        mFilling = false;
        checkComplete();
    }

    private void checkComplete() {
        if (mFilling) {
            return;
        }
        StringBuilder code = new StringBuilder();
        for (EditText box : mEditTexts) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onComplete(code.toString());
        }
    }
}
