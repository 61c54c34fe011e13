/*
 * Full-width update prompt. The constructor stores the title and listener. onCreate inflates the
 * update layout, fills in the title and message, and wires confirm and cancel to call the matching
 * listener method and then dismiss. The message is always the empty string the constructor sets.
 */
package com.telvolor.dailynews.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.framework_login.R;

public class UpdateDialog extends Dialog {

    public final String title;
    public final String message;
    public boolean isVertical;
    public final UpdateListener listener;

    public UpdateDialog(@NonNull Context context, String title, UpdateListener listener) {
        super(context);
        this.title = title;
        this.message = "";
        // The listener is called without a null check on every button click, so it must be
        // non-null.
        this.listener = listener;
    }

    /**
     * Set in onCreate, so they are null until the dialog is first created.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;
    public TextView cancelView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog_layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_action_confirm);
        cancelView = findViewById(R.id.tv_cancel);

        titleView.setText(title);
        messageView.setText(message);

        confirmView.setOnClickListener(v -> {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            listener.onConfirm();
            dismiss();
        });

        cancelView.setOnClickListener(v -> {
            listener.onCancel();
            dismiss();
        });
    }

    /**
     * Only the two buttons call this; closing the dialog by back press calls neither method.
     */
    public interface UpdateListener {
        void onConfirm();
        void onCancel();
    }
}
