/*
 * Two-button dialog whose title, message, positive text and listener are set through public
 * fields. onCreate inflates the layout, binds the views, applies the fields and wires both
 * buttons. show calls updateViews again after super.show, so field changes made before a later
 * show still reach the views.
 */
package com.telvolor.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.ui.a.i_2;
import com.telvolor.common.R;

public class CommonDialog extends Dialog {
    public Button negativeButton;
    public String message;
    public Button positiveButton;
    public ButtonListener listener;
    /**
     * When true, the next updateViews hides the negative button with GONE; when false, it shows
     * it.
     */
    public boolean hideNegative = false;
    public TextView titleView;
    public TextView messageView;
    public String title;
    public String positiveText;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public final void updateViews() {
        // A null or empty title collapses the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // A null or empty message leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(this.message);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setText("Confirm");
        }

        if (!TextUtils.isEmpty(null)) {
            negativeButton.setText(null);
        } else {
            negativeButton.setText("Cancel");
        }

        if (hideNegative) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Outside taps are ignored, so the dialog closes through its buttons or the back key,
        // which stays enabled.
        setCanceledOnTouchOutside(false);
        negativeButton = (Button) findViewById(R.id.negtive);
        positiveButton = (Button) findViewById(R.id.positive);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);

        // Fields may already have been set by the caller, so they are applied as soon as the views
        // are bound.
        updateViews();
        positiveButton.setOnClickListener(new i_2(this, 5));
        // The absent j_2 dispatcher's kind 4: the listener hears the cancel, then the dialog closes.
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show has already run onCreate, so the views exist here; calling
        // updateViews before that would find them null.
        updateViews();
    }

    public interface ButtonListener {
        void onConfirm(CommonDialog dialog);
        void onCancel();
    }
}
