/*
 * Shows a full-screen translucent progress dialog with an optional line of text.
 * showProgressDialog puts the message into the fragment arguments and shows the fragment. onCreate
 * reads the message back, and onCreateView shows or hides the text view depending on whether the
 * message is empty.
 */
package com.talnero.widget.dialog.custom;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.widget.R;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

public class CommonProgressCustomDialogFragment extends BaseActionDialogFragment {
    public static final String EXTRA_MSG = "msg";
    private static final String TAG = "CommonProgressCustomDialogFragment";

    private String mMessage;
    private TextView mMessageView;


    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity, String tag) {
        return showProgressDialog(activity, tag, null);
    }

    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity, String tag, String msg) {
        // The helper's bundle becomes the arguments, and onCreate reads the message back from it
        // under EXTRA_MSG.
        Bundle bundle = b_2.d(EXTRA_MSG, msg);
        CommonProgressCustomDialogFragment progressDialog = new CommonProgressCustomDialogFragment();
        progressDialog.setArguments(bundle);
        progressDialog.show(activity.getSupportFragmentManager(), tag);
        return progressDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCouldCancel(false);
        Bundle bundle = getArguments();
        // A missing arguments bundle leaves the message null, which onCreateView treats the same
        // as an empty message.
        mMessage = bundle == null ? null : bundle.getString(EXTRA_MSG);
        // setStyle only takes effect when it is called before the dialog is created, so it sits
        // here rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.widget_progress_dialog_fragment, container, false);
        mMessageView = (TextView) layout.findViewById(R.id.progress_text);
        // Null or empty text hides the line with GONE so it takes no space; for example,
        // showProgressDialog(activity, tag) passes null and only the progress layout shows.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageView.setVisibility(View.VISIBLE);
            mMessageView.setText(mMessage);
        } else {
            mMessageView.setVisibility(View.GONE);
        }
        return layout;
    }
}
