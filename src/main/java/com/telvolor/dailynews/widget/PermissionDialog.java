/*
 * Dialog that shows the permission_dialog layout with a cancel and a confirm button; onCreate
 * inflates the layout, binds both buttons and attaches a click listener to each.
 */
package com.telvolor.dailynews.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.a.i_2;
import com.example.framework_login.R;

public class PermissionDialog extends Dialog {
    public final Context context;
    public TextView cancelButton;
    public TextView confirmButton;
    public PermissionCallback callback;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_dialog);

        // These lookups must follow setContentView, because before it the dialog has no views to
        // find.
        cancelButton = findViewById(R.id.card_cancel);
        confirmButton = findViewById(R.id.card_confirm);
        TextView contentTextView = findViewById(R.id.card_text);

        cancelButton.setOnClickListener(new b_2(this, 12));

        confirmButton.setOnClickListener(new i_2(this, 11));
    }

    public interface PermissionCallback {
        void onAgree();

        void onRefuse();
    }

}
