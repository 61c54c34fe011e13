/*
 * Shows a text-input dialog built on GroupRenameDialogFragment. It adds a title, a hint, a length
 * cap and an optional trailing label, all read from the fragment arguments. newInstance packs
 * these values into a Bundle, and onCreate unpacks them into fields. onCreateView then uses the
 * trailing label, and initView hands the rest to the superclass's chained setters. The dialog
 * passes itself to setOpeListener, so the overrides here act as its callbacks. OK is enabled only
 * while the trimmed text is non-empty, and an OK click dismisses the dialog.
 */
package com.gallatra.widget.dialog.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.rename.GroupRenameDialogFragment;

import core.prefs.PrefsStore;

/**
 * 带最大长度限制的输入框，可显示提示文案和输入框尾部文字
 */
public class InputDialog107 extends GroupRenameDialogFragment implements GroupRenameDialogFragment.OperationListener {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same string, or the value
     * reads back as null (or as -1 for the length).
     */
    private static final String KEY_ATTR_TITLE = "attr_title";
    private static final String KEY_ATTR_HINT = "attr_hint";
    private static final String KEY_ATTR_INPUT_END_TEXT = "attr_input_end_text";
    private static final String KEY_ATTR_MAX_LENGTH = "attr_max_length";
    private static final String KEY_ATTR_SUPPORT_HIDDEN = "attr_support_hidden";

    protected TextView mEndInputTextView;
    private String titleText;
    /**
     * Stays -1 when there are no arguments or no max-length entry, and is passed unchanged to
     * setAttrValue.
     */
    private int maxLengthLimit = -1;
    private String hintText;
    private String inputEndText;
    private InputDialog107.DialogBtnListener mListener;


    public interface DialogBtnListener {
    }

    /**
     * Public so the framework can recreate the fragment. Create instances through newInstance,
     * which always attaches the argument bundle.
     */
    public InputDialog107() {
    }

    /**
     * Use this instead of the constructor: setArguments keeps the values across fragment
     * recreation, because onCreate reads them from getArguments rather than from fields.
     */
    public static InputDialog107 newInstance(String title, String attrType, String attrName, String hint, int maxLength, String endText) {
        Bundle args = new Bundle();
        args.putString(KEY_ATTR_TITLE, title);
        args.putString("attr_name", attrType);
        args.putString("attr_value", attrName);
        args.putString(KEY_ATTR_HINT, hint);
        args.putInt(KEY_ATTR_MAX_LENGTH, maxLength);
        args.putString(KEY_ATTR_INPUT_END_TEXT, endText);
        InputDialog107 fragment = new InputDialog107();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogLayoutId() {
        return R.layout.sdkwidget_group_input_dialog_107;
    }

    @Override
    public void initView(@NonNull View view) {
        // Relies on onCreate having already filled titleText, hintText and maxLengthLimit. OK
        // starts enabled only when the preset value is non-empty according to PrefsStore.isEmpty.
        setTitle(titleText)
                .setAttrTitle(getOriginAttrName())
                .setAttrValue(getOriginAttrValue(), hintText, maxLengthLimit)
                .setOpeListener(this)
                .setOkBtnEnable(!PrefsStore.isEmpty(getOriginAttrValue()));
        showSoftInput2Edit();
    }

    @Override
    public void onCancelClick() {
    }


    @Override
    public boolean onOkIntercept(@Nullable String text) {

        return false;
    }

    @Override
    public void onOkClick(@Nullable String text) {

        // The entered text is not read here; OK just closes the dialog.
        dismiss();
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // Trims before measuring, so whitespace counts as empty: "  " trims to "", length 0, and
        // OK is disabled. A null Editable is treated the same way.
        String msg = s == null ? "" : s.toString().trim();
        setOkBtnEnable(msg.length() != 0);
    }

    @Override
    public void onDismissEvent() {
    }

    public void setOnDialogBtnListener(InputDialog107.DialogBtnListener listener) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //读取传入的参数
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, which are null strings and a -1 limit.
        if (bundle != null) {
            titleText = bundle.getString(KEY_ATTR_TITLE);
            hintText = bundle.getString(KEY_ATTR_HINT);
            inputEndText = bundle.getString(KEY_ATTR_INPUT_END_TEXT);
            maxLengthLimit = bundle.getInt(KEY_ATTR_MAX_LENGTH, -1);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mEndInputTextView = view.findViewById(R.id.tv_input_end_text);
        // The end label is shown only for non-empty text; otherwise its visibility stays as the
        // layout declares it. inputEndText is already set, because onCreate runs before
        // onCreateView in the fragment lifecycle.
        if (!TextUtils.isEmpty(inputEndText)) {
            mEndInputTextView.setVisibility(View.VISIBLE);
            mEndInputTextView.setText(inputEndText);
        }
        return view;
    }
}
