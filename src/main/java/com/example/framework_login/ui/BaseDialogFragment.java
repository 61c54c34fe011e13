/*
 * Base dialog fragment that builds a translucent, untitled dialog and sets up its window,
 * cancelability and back-key handling from flags set before it is shown. show adds the fragment
 * through a transaction that allows state loss, after setting DialogFragment's internal shown
 * flags by reflection; dismiss likewise uses dismissAllowingStateLoss. onCreateDialog applies the
 * animation style and then updateDialogParams, so setCouldCancel and setFullScreen take effect
 * only if they are called before the dialog is created. Cancels reach the OnConfirmListener, and
 * destruction reports the concrete class name to the OnDismissListener.
 */
package com.example.framework_login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.framework_login.R;
import com.example.framework_login.utils.StatusBarUtil;

import java.lang.reflect.Field;

import util2.Logger;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";
    protected Context mContext;
    private boolean mCouldCancel = true;
    private OnConfirmListener mListener;
    private OnDismissListener mDismissListener;
    private boolean mIsFullScreen = false;
    /**
     * Shared key listener installed on each created dialog. It delegates to handleOnKeyDown so
     * subclasses can override the decision, and returning true consumes the key.
     */
    private final DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            return handleOnKeyDown(i, keyEvent);
        }
    };

    @Override
    public void show(FragmentManager fragmentManager, String s) {
        // Reflection sets mDismissed to false and mShownByMe to true, the state
        // DialogFragment.show records, before the fragment is added with commitAllowingStateLoss.
        // If the fields cannot be reached, the exception is printed and the transaction still
        // runs.
        try {
            // Sets the shown state flags on this DialogFragment instance via reflection
            DialogFragment dialogFragment = this;
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(dialogFragment, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(dialogFragment, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, s);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called from onDestroy, so the listener fires once per destruction with the runtime subclass
     * name. For example, a subclass named LoginTipDialog reports "LoginTipDialog".
     */
    private void onDialogDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this.getClass().getSimpleName());
        }
    }

    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public void onOk() {
        if (mListener != null) {
            mListener.onOk();
        }
    }
    public final void setCouldCancel(boolean couldCancel) {
        mCouldCancel = couldCancel;
    }

    public final void setFullScreen() {
        mIsFullScreen = true;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mListener = onConfirmListener;
    }

    public void setDialogDismissListener(OnDismissListener onDismissListener) {
        mDismissListener = onDismissListener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * A framework cancel of the dialog is routed on to the OnConfirmListener's onCancel.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Every subclass gets a translucent, untitled dialog theme; window animations and flags
        // are added later in onCreateDialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        updateWidowAnimations(dialog);
        updateDialogParams(dialog);
        return dialog;
    }

    private void updateWidowAnimations(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(getDialogAnimations());
        }
    }

    /**
     * Overridable window animation style, read once per dialog in onCreateDialog.
     */
    public int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // With a dialog, its status bar is made transparent. Without one, showsDialog is switched
        // off before super runs, so the base class treats the fragment as dialog-less.
        Dialog dialog = getDialog();
        if (dialog != null) {
            StatusBarUtil.trySetWindowStatusBarColor(dialog.getWindow(), Color.TRANSPARENT);
        } else {
            setShowsDialog(false);
        }
        try {
            super.onActivityCreated(bundle);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Consumes only the first back-key event while cancelling is disabled. For example,
     * mCouldCancel false with KEYCODE_BACK and repeat count 0 gives true and the dialog stays,
     * while repeat count 1 or any other key gives false.
     */
    public boolean handleOnKeyDown(int i, KeyEvent keyEvent) {
        return !mCouldCancel && KeyEvent.KEYCODE_BACK == i && keyEvent.getRepeatCount() == 0;
    }

    public void updateDialogParams(Dialog dialog) {
        // Full screen ORs FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON into the existing window flags
        // rather than replacing them; getWindow is expected to be non-null here.
        if (mIsFullScreen) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            dialog.getWindow().setAttributes(attributes);
        }
        // Both outside-touch and back-key cancellation follow the single mCouldCancel flag.
        dialog.setCanceledOnTouchOutside(mCouldCancel);
        dialog.setCancelable(mCouldCancel);
        dialog.setOnKeyListener(mKeyListener);
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so a dismiss after the host saved its state is allowed; any
        // exception is logged instead of propagated.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger.log(TAG, 6, "dismiss exception", e);
        }
    }

    @Override
    public void onDestroy() {
        onDialogDismiss();
        super.onDestroy();
    }

    public interface OnConfirmListener {
        void onCancel();

        void onOk();
    }

    public interface OnDismissListener {
        void onDismiss(String str);
    }
}
