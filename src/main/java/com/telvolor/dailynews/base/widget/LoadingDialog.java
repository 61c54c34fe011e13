/*
 * Full-width loading dialog. The constructor inflates the loading layout with a please-wait title
 * and sizes the window. show attaches the root view as content, with a click handler that
 * dismisses only while cancelable is true, and setCancelable keeps that flag in step with Dialog's
 * own setting.
 */
package com.telvolor.dailynews.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.a1_2;
import com.example.framework_login.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    public static WeakReference<LoadingDialog> instance;


    public boolean cancelable = true;
    public View rootView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        rootView = View.inflate(getContext(), R.layout.loading_layout, null);
        TextView titleView = rootView.findViewById(R.id.title);
        titleView.setText(R.string.common_please_wait);
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the layout span the full window
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public final void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public final void show() {
        a1_2.M1(rootView);
        // The lambda reads cancelable at click time, so a setCancelable call made after show still
        // applies.
        rootView.setOnClickListener(v -> {
            if (cancelable)
                dismiss();
        });
        setContentView(rootView);
        super.show();
    }
}
