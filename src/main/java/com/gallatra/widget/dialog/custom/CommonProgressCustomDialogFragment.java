/*
 * Shows a no-title, translucent progress dialog with an optional message. The static helpers put
 * the message into the arguments under EXTRA_MSG, set the cancel flag, and show the dialog through
 * the activity's support fragment manager under the given tag. onCreate reads the message back
 * from the arguments, so it is kept with the fragment's arguments. onCreateView shows the text
 * only when the message is non-empty.
 */
package com.gallatra.widget.dialog.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallatra.widget.R;
import com.gallatra.widget.dialog.base.BaseActionDialogFragment;

import melletor.util.BundleFactory;

public class CommonProgressCustomDialogFragment extends BaseActionDialogFragment {

    private static final String TAG = "CommonProgressCustomDialogFragment";

    public static final String EXTRA_MSG = "msg";

    private String mMessage;

    private TextView mMessageView;

    public static CommonProgressCustomDialogFragment showProgressDialog(
            FragmentActivity activity, String tag) {
        // This overload passes a null message, which hides the text view. It leads to couldCancel
        // false through the next overload.
        return showProgressDialog(activity, tag, (String) null);
    }

    /**
     * @param message  传递null，表示只显示没有消息
     */
    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity,
                                                                        String tag,
                                                                        String message) {
        return showProgressDialog(activity, tag, message, false);
    }

    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity,
                                                                        String tag,
                                                                        String message,
                                                                        boolean couldCancel) {
        Bundle bundle = BundleFactory.create(CommonProgressCustomDialogFragment.EXTRA_MSG, message);
        CommonProgressCustomDialogFragment cpDialog = new CommonProgressCustomDialogFragment();
        cpDialog.setCouldCancel(couldCancel);
        cpDialog.setArguments(bundle);
        // The instance is returned so the caller can update or dismiss it later.
        cpDialog.show(activity.getSupportFragmentManager(), tag);

        return cpDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The field is reset first, so missing arguments or a missing key leave no message.
        mMessage = null;
        if (bundle != null) {
            mMessage = bundle.getString(EXTRA_MSG);
        }

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.widget_progress_dialog_fragment,
                container, false);
        mMessageView = root.findViewById(R.id.progress_text);
        // TextUtils.isEmpty treats null and "" alike, so both hide the view with GONE and take no
        // space.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageView.setVisibility(View.VISIBLE);
            mMessageView.setText(mMessage);
        } else {
            mMessageView.setVisibility(View.GONE);
        }

        return root;
    }
}
