/*
 * A base dialog fragment that shows a title-less translucent dialog and applies a window
 * animation, cancel rules and optional full-screen flags when the dialog is created. It reports
 * its dismissal to a DismissListener from onDestroy. show sets DialogFragment's private shown
 * flags by reflection and adds the fragment with commitAllowingStateLoss, and dismiss also uses
 * the state-loss variant, so both still work after the host has saved its state. setFullScreen and
 * setCouldCancel take effect only if they are called before onCreateDialog, because
 * updateDialogParams reads them there.
 */
package com.smart.makemoney.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.R;

import app.makemoney.MakeMoneyMgr;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";
    private boolean mCouldCancel = true;
    private boolean mIsFullScreen = false;
    protected Context mContext;
    /**
     * Passed to the DismissListener as isClick; this class only reads it, so it stays false unless
     * a subclass sets it.
     */
    protected volatile boolean mActionDown = false;
    private DismissListener mDismissListener;

    private void updateWidowAnimations(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) window.setWindowAnimations(getDialogAnimations());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme_Translucent with no title gives a see-through window, and onActivityCreated then
        // adds a transparent decor background and a translucent status bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Animations and params are applied to the new dialog before it is shown, so later changes
        // to mCouldCancel or mIsFullScreen do not reach this dialog.
        updateWidowAnimations(dialog);
        updateDialogParams(dialog);
        return dialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public String getGlobalString(int stringId) {
        // Reads from the app-wide context rather than the attached one, so it does not depend on
        // onAttach; it returns an empty string when that context is null.
        return MakeMoneyMgr.INSTANCE.getContext() != null ? MakeMoneyMgr.INSTANCE.getContext().getString(stringId) : "";
    }

    public String getGlobalString(int stringId, Object... formatArgs) {
        return MakeMoneyMgr.INSTANCE.getContext() != null ? MakeMoneyMgr.INSTANCE.getContext().getString(stringId, formatArgs) : "";
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            DialogFragment dialogFragment = this;
            // Sets mDismissed to false and mShownByMe to true, as DialogFragment's own show does,
            // so a later dismiss treats this fragment as shown by itself; if the fields cannot be
            // found, the exception is printed and the fragment is added anyway.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(dialogFragment, false);
            Field dialogFieldShown = DialogFragment.class.getDeclaredField("mShownByMe");
            dialogFieldShown.setAccessible(true);
            dialogFieldShown.set(dialogFragment, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show succeed after onSaveInstanceState instead of throwing,
        // at the cost of losing the transaction if state is restored.
        ft.commitAllowingStateLoss();
    }

    public void onDialogDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss(getClass().getSimpleName(), mActionDown);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissal is reported from onDestroy, so the listener is notified whichever way the
        // dialog went away: cancel, back key or dismiss().
        onDialogDismiss();
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss avoids the state-loss IllegalStateException; any other
            // exception is caught here and the dialog stays as it is.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            if (a1_2.x1()) {
                Log.e(TAG, "dismiss exception", e);
            }
        }
    }

    public int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Forwards a platform cancel, such as a back press or an outside touch while cancelable,
        // to the overridable onCancel() hook.
        onCancel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 状态栏透明，并通过反射切换为深色状态栏图标
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                Method method = StatusBarHelper.darkStatusIconMethod;
                a1_2.E0("NotificationBarUtil",
                        "setDarkStatus >> window : " + window + " ; dark : true ; methodSetDarkStatusIcon : " + method);
                // When the method is null, the status bar icons are left unchanged; an invocation
                // failure is only logged.
                if (method != null) {
                    try {
                        method.invoke(window, Boolean.TRUE);
                    } catch (Exception e) {
                        a1_2.E0("NotificationBarUtil", "Exception : " + e);
                    }
                }
            }
            try {
                window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                // ignored
            }
        } else {
            // With no dialog, setShowsDialog(false) makes the base class handle this fragment as a
            // plain fragment.
            setShowsDialog(false);
        }
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException e) {
            // ignored
        }
    }

    public void updateDialogParams(Dialog dialog) {
        if (mIsFullScreen) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Flags are OR-ed in, so existing ones are kept: FLAG_FULLSCREEN hides the status bar,
            // and FLAG_KEEP_SCREEN_ON stops the screen timing out while the dialog is up.
            lp.flags = lp.flags
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(mCouldCancel);
        dialog.setCancelable(mCouldCancel);
        dialog.setOnKeyListener(mKeyListener);
    }

    public void onCancel() {
    }

    public void onOk() {
    }

    public void setOnConfirmListener(ConfirmListener listener) {
    }

    public interface ConfirmListener {
    }

    private final DialogInterface.OnKeyListener mKeyListener = (dialog, keyCode, event) -> handleOnKeyDown(keyCode, event);

    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        // Consumes a non-repeated BACK event only when mCouldCancel is false; for example, after
        // setCouldCancel(false) a back press is swallowed, while with the default true it falls
        // through and cancels the dialog.
        return !mCouldCancel && (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public final void setFullScreen() {
        mIsFullScreen = true;
    }

    public final void setCouldCancel(boolean couldCancel) {
        mCouldCancel = couldCancel;
    }

    public void setDialogDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    public interface DismissListener {
        void onDismiss(String className, boolean isClick);
    }
}
