/*
 * Shows dialogs in a translucent window with no title, a custom animation style, a transparent
 * decor background and a translucent status bar. onCreate picks the style. onCreateDialog applies
 * the animations, the back-key listener and an optional enlargement of the window.
 * onActivityCreated then styles the status bar, or turns off dialog mode when no dialog exists.
 * Subclasses change the behaviour by overriding getDialogAnimations and handleOnKeyDown.
 */
package com.talnero.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import analytics.EventCollector;
import com.talnero.core.utils.Utils;
import com.talnero.widget.R;
import display.window.DialogWindowPolicy;
import statusbar.NotificationBarUtil;
import util2.Logger;

import java.lang.reflect.Method;

public class BaseDialogFragment extends BaseStatsDialogFragment {

    private static final String TAG = "BaseActionDialogFragment";
    /**
     * Context from the latest onAttach; it stays null until the fragment is attached.
     */
    protected Context mContext;

    @Override
    public void onActivityCreated(Bundle bundle) {
        Dialog dialog = getDialog();
        if(dialog != null) {
            updateStatusBar(dialog);
        } else {
            // Set before the super call so the superclass treats the fragment as a plain fragment
            // instead of setting up a dialog that does not exist.
            setShowsDialog(false);
        }
        try {
            // A NullPointerException thrown by the superclass setup is caught and ignored, while
            // other exceptions still propagate.
            super.onActivityCreated(bundle);
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Window animation style resource applied in onCreateDialog; override it to change the enter
     * and exit animations.
     */
    public int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE,android.R.style.Theme_Translucent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        if(dialog != null) {
            updateWidowAnimations(dialog);
        }
        if(dialog != null) {
            dialog.setOnKeyListener(mKeyListener);
        }
        updateWindowAttributes(dialog);
        return dialog;
    }

    private void updateWidowAnimations(Dialog dialog) {
        Window window = dialog.getWindow();
        if(window != null) {
            window.setWindowAnimations(getDialogAnimations());
        }
    }

    /**
     * Only the first back-key event (repeat count 0) reaches handleOnKeyDown. Held-down repeats
     * and all other keys return false and get the dialog's default handling.
     */
    private DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return handleOnKeyDown(keyCode, event);
            }
            return false;
        }
    };

    /**
     * Return true to consume the back press; the default false lets the dialog handle it as usual.
     */
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    // Stretches the dialog window over the navigation bar area, capped at the real screen height.
    private void updateWindowAttributes(Dialog dialog) {
        // Any exception raised anywhere in this sequence, such as a null window, leaves the window
        // attributes unchanged.
        try {
            // Returns early for a null dialog or when the policy does not ask for extra height.
            if (dialog == null || !DialogWindowPolicy.shouldExtendHeight()) {
                return;
            }
            boolean fsgNavBarExist = false;
            try {
                // The global setting is read as an integer that defaults to 0, and any failure
                // while reading it leaves the flag false.
                fsgNavBarExist = Settings.Global.getInt(AppContextHolder.appContext.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
            } catch (Exception ignored) {
            }
            // When that setting is on or the navigation bar is hidden, the window keeps its
            // current attributes.
            if (fsgNavBarExist || Utils.isNavigationBarHidden(AppContextHolder.appContext)) {
                return;
            }

            Window window = dialog.getWindow();
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            WindowManager windowManager = (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            layoutParams.width = dm.widthPixels;
            // Example: usable metrics of 1080x2160 plus a 126-pixel navigation bar give a height
            // of 2286.
            layoutParams.height = dm.heightPixels + Utils.getNavigationBarHeight(window.getContext());

            windowManager.getDefaultDisplay().getRealMetrics(dm);
            // With a real display height of 2280, min picks 2280, so the window never exceeds the
            // physical screen.
            layoutParams.height = Math.min(layoutParams.height, dm.heightPixels);

            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Requests a translucent status bar, then asks for dark status-bar icons when
     * NotificationBarUtil supplies a reflective method, and finally makes the decor background
     * transparent.
     */
    public void updateStatusBar(Dialog dialog) {
        Window window = dialog.getWindow();
        Method methodSetDarkStatusIcon = NotificationBarUtil.methodSetDarkStatusIcon;
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Logger.debug("NotificationBarUtil", "setDarkStatus >> window : " + window + " ; dark : " + true + " ; methodSetDarkStatusIcon : " + methodSetDarkStatusIcon);
            if (methodSetDarkStatusIcon != null) {
                try {
                    // The reflective method is invoked on the window with true, and any failure is
                    // only logged.
                    methodSetDarkStatusIcon.invoke(window, true);
                } catch (Exception e) {
                    Logger.debug("NotificationBarUtil", "Exception : " + e.toString());
                }
            }
        }
        try {
            // Runs outside the null check, so an exception here, including one from a null window,
            // is reported to EventCollector instead of being thrown.
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            EventCollector.reportError(AppContextHolder.appContext, e);
        }
    }
}
