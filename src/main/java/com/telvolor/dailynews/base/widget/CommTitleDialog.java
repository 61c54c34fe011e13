/*
 * Dialog that inflates the common title, content, confirm and cancel layout and widens its window
 * to the screen width. It then looks up its four text views, clears their text, and attaches click
 * listeners with empty bodies, so neither button closes the dialog.
 */
package com.telvolor.dailynews.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.framework_login.R;

public class CommTitleDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0x0;

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_dialog_view);
        Window window = getWindow();
        // The width change takes effect only once the changed attributes are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // These views exist only after setContentView, and the fields stay null until the dialog
        // is first created.
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_action_confirm);
        cancelView = findViewById(R.id.tv_cancel);

        confirmView.setText(null);
        cancelView.setText(null);

        titleView.setText(null);
        contentView.setText(null);

        confirmView.setOnClickListener(v -> {
        });

        cancelView.setOnClickListener(v -> {
        });
    }

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected CommTitleDialog(Context context) {
        super(context);
    }
}
