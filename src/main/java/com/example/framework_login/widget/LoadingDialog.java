/*
 * Shows a full-width "please wait" dialog and keeps a weak static reference to the latest
 * instance, so the static dismiss can close it from anywhere without keeping it alive. Each static
 * show closes the previous dialog, creates and records a new one, and applies the cancelable flag.
 * It then shows the dialog only for an Activity that is not finishing.
 */
package com.example.framework_login.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.framework_login.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {
    public static final String KEY_MESSAGE = "message";

    /**
     * Weak, so the dialog can be collected once nothing else holds it; both static methods treat a
     * cleared reference as no dialog.
     */
    private static WeakReference<LoadingDialog> sInstance;
    protected View mContentView;
    protected boolean mCancelable = true;
    private final boolean mIsBlackTheme;

    public LoadingDialog(Context context, boolean isBlackTheme) {
        super(context, R.style.WaitingDialogStyle);
        this.mIsBlackTheme = isBlackTheme;
        initView();
    }

    /**
     * The context argument is not used, and any exception thrown while dismissing is swallowed.
     */
    public static void dismiss(Context context) {
        LoadingDialog dialog = sInstance != null ? sInstance.get() : null;
        if (dialog == null) {
            return;
        }

        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void initView() {
        this.mContentView = View.inflate(getContext(), mIsBlackTheme ? R.layout.dialog_loading : R.layout.dialog_loading_white, null);
        TextView tvMsg = mContentView.findViewById(R.id.tv_message);

        tvMsg.setText(R.string.login_please_wait_tips);

        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT), with the decor padding removed,
        // let the content span the window's full width.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
    }

    public static void show(Context context) {
        show(context, true, true);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Kept in a field because the content click listener set in show reads it.
        this.mCancelable = cancelable;
    }

    public static void show(Context context, boolean isBlackTheme) {
        show(context, isBlackTheme, true);
    }

    public static void show(Context context, boolean isBlackTheme, boolean cancelable) {
        LoadingDialog dialog = sInstance != null ? sInstance.get() : null;
        if (dialog != null) {
            dismiss(context);
        }

        dialog = new LoadingDialog(context, isBlackTheme);
        sInstance = new WeakReference<>(dialog);
        dialog.setCancelable(cancelable);

        // For a non-Activity or finishing context the dialog is still created and recorded in
        // sInstance, but it is never shown.
        if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void show() {
        // Tapping the content dismisses only while cancelable; the content view is attached on
        // each show, not in initView.
        this.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable) {
                    dismiss();
                }
            }
        });
        setContentView(this.mContentView);
        super.show();
    }
}
