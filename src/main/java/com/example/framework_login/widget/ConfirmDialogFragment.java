/*
 * Builds a confirmation dialog whose title, message, buttons, optional checkbox and button colour
 * all come from a DialogParams object. The params are either set directly with setDialogParams or
 * parsed from the fragment arguments in onCreate, and parsed arguments replace any value set
 * directly. They must be present by onCreateView, because updateView reads them without a null
 * check. Both button clicks go through onOKAction or onCancelAction, which dismiss the dialog,
 * report the checkbox state to onCheck and then call the matching callback.
 */
package com.example.framework_login.widget;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framework_login.R;
import com.example.framework_login.common.DialogParams;
import com.example.framework_login.ui.BaseDialogFragment;

import viewutil.ClickUtil;

public class ConfirmDialogFragment extends BaseDialogFragment {

    protected DialogParams mDialogParams;
    /**
     * Flipped only by taps on the checkbox row and passed to onCheck on either button, so a dialog
     * without a checkbox reports false.
     */
    private boolean mCheck = false;
    private TextView mOK;
    private TextView mCancel;
    private TextView mMessageView;

    private void updateCancelButton(View contentView) {
        View tv = contentView.findViewById(R.id.quit_cancel);
        if (tv == null) {
            return;
        }

        // A disabled cancel button is set to GONE and gets no listener; otherwise an empty
        // cancelText keeps the label from the layout.
        if (mDialogParams.showCancelBtn) {
            if (!TextUtils.isEmpty(mDialogParams.cancelText)) {
                ((TextView) tv).setText(mDialogParams.cancelText);
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelAction();
                }
            });
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private void updateOkButton(View contentView) {
        View tv = contentView.findViewById(R.id.quit_ok);
        if (tv == null) {
            return;
        }

        // An empty okText keeps the label from the layout; the OK button itself is never hidden
        // here.
        if (!TextUtils.isEmpty(mDialogParams.okText)) {
            ((TextView) tv).setText(mDialogParams.okText);
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOKAction();
            }
        });
    }

    /**
     * Rich text takes the plain message's place: the plain view is hidden and the stub is inflated
     * instead. A ViewStub inflates once, which matches updateView running once per freshly
     * inflated root.
     */
    private void updateRichMsgView(View contentView) {
        TextView msgView = contentView.findViewById(R.id.msg_view);
        if (msgView != null) {
            msgView.setVisibility(View.GONE);
        }

        ViewStub stub = contentView.findViewById(R.id.rich_msg_view_stub);
        View richMsgView = stub.inflate();

        TextView richMsgTv = richMsgView.findViewById(R.id.rich_msg_view);
        // richMsg is set as given, without the HTML parsing applied to the plain message.
        richMsgTv.setText(mDialogParams.richMsg);
    }

    private void updateTitleView(View contentView) {
        View tv = contentView.findViewById(R.id.title_text);
        if (tv == null) {
            return;
        }

        if (!TextUtils.isEmpty(mDialogParams.title)) {
            ((TextView) tv).setText(mDialogParams.title);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public int getLayoutId() {
        return R.layout.widget_confirm_dialog_fragment_newbee;
    }

    public final boolean isChecked() {
        return this.mCheck;
    }

    /**
     * Dismisses first, then reports the checkbox state, then fires the cancel callback; onOKAction
     * keeps the same order.
     */
    public void onCancelAction() {
        dismiss();
        onCheck(this.mCheck);
        onCancel();
    }

    /**
     * Empty hook for subclasses; it receives mCheck just before onOk or onCancel runs.
     */
    public void onCheck(boolean check) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tryParseDialogParams();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        updateView(rootView);
        return rootView;
    }

    public void onOKAction() {
        dismiss();
        onCheck(this.mCheck);
        onOk();
    }

    /**
     * Html.fromHtml treats a raw newline as plain whitespace, so each one becomes a <br> tag to
     * keep the line break; "a\nb" becomes "a<br>b".
     */
    public String replaceLineBreak(String str) {
        return str.replaceAll("\n", "<br>");
    }

    public void setDialogParams(DialogParams dialogParams) {
        this.mDialogParams = dialogParams;
    }

    /**
     * Without arguments the params from setDialogParams are kept; with arguments they are replaced
     * by the parsed copy.
     */
    public void tryParseDialogParams() {
        Bundle params = getArguments();
        if (params == null) {
            return;
        }

        this.mDialogParams = DialogParams.parseArguments(params);
    }

    public void updateButtonView(View contentView) {
        updateOkButton(contentView);
        updateCancelButton(contentView);
    }

    public void updateCheckBoxView(View contentView) {
        if (!mDialogParams.showCheckBox) {
            return;
        }

        ViewStub stub = contentView.findViewById(R.id.checkbox_view_stub);
        View checkView = stub.inflate();

        final ImageView checkbox = checkView.findViewById(R.id.checkbox);
        // Any checkboxImgRes other than 0xffffffff replaces the checkbox image from the layout.
        if (mDialogParams.checkboxImgRes != 0xffffffff) {
            ClickUtil.setImageResource(checkbox, mDialogParams.checkboxImgRes);
        }
        TextView checkInfo = checkView.findViewById(R.id.checkinfo);
        if (!TextUtils.isEmpty(mDialogParams.checkboxInfo)) {
            checkInfo.setText(mDialogParams.checkboxInfo);
        }
        // The whole inflated row is the click target, and after each tap the image's selected
        // state mirrors mCheck.
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheck = !mCheck;
                checkbox.setSelected(mCheck);
            }
        });
    }

    public void updateMessageView(View contentView) {
        View tv = contentView.findViewById(R.id.msg_view);
        if (tv == null) {
            return;
        }

        CharSequence msg = "";
        // A null msg makes replaceAll throw; the exception is swallowed, msg stays empty and the
        // view is hidden below.
        try {
            msg = Html.fromHtml(replaceLineBreak(mDialogParams.msg));
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(msg)) {
            tv.setVisibility(View.GONE);
        } else {
            ((TextView) tv).setText(msg);
        }
    }

    /**
     * A non-empty richMsg wins over msg; mMessageView is assigned only on the plain-message path.
     */
    public void updateMsgView(View contentView) {
        if (!TextUtils.isEmpty(mDialogParams.richMsg)) {
            updateRichMsgView(contentView);
        } else {
            this.mMessageView = (TextView) contentView.findViewById(R.id.msg_view);
            updateMessageView(contentView);
        }
    }

    /**
     * Title and buttons come first, then the message, then the checkbox stub, and button colours
     * last, looked up again from the same root.
     */
    public void updateView(View contentView) {
        updateViewInit(contentView);

        updateMsgView(contentView);

        updateCheckBoxView(contentView);

        this.mOK = (TextView) contentView.findViewById(R.id.quit_ok);
        this.mCancel = (TextView) contentView.findViewById(R.id.quit_cancel);
        // A buttonColor of 0 leaves the layout's colours alone; any other value is applied to both
        // labels.
        if (mDialogParams.buttonColor != 0) {
            mOK.setTextColor(mDialogParams.buttonColor);
            mCancel.setTextColor(mDialogParams.buttonColor);
        }
    }

    public void updateViewInit(View contentView) {
        updateTitleView(contentView);
        updateButtonView(contentView);
    }
}
