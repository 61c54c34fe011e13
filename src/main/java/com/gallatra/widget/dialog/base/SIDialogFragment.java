/*
 * Shows a dialog whose layout and behavior come from a controller made by a builder. setBuilder
 * must be called on the instance before it is created: it stores the builder and takes its
 * controller. onCreate then gives that controller this fragment, the context and the arguments.
 * onCreateView inflates the controller's layout and lets it bind the views. Key presses go to the
 * controller. Dismissal reports a result through the controller's dismiss listener. The builder
 * reference is dropped both when the view is destroyed and when the dialog is dismissed.
 */
package com.gallatra.widget.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.core.utils.Utils;

import melletor.action.DismissCallback;
import melletor.callback.JsCallback;
import melletor.device.DeviceChecker;
import melletor.dialog.BaseController;
import melletor.dialog.DialogBuilder;
import melletor.dialog.DialogController;
import melletor.dialog.DismissListener;
import melletor.report.EventReporter;

public abstract class SIDialogFragment<F extends DialogBuilder<F>, C extends DialogController> extends BaseDialogFragment {

    private F mBuilder;
    private C mController;

    @Nullable
    public F getBuilder() {
        return mBuilder;
    }

    @Nullable
    public C getController() {
        return mController;
    }

    /**
     * Each call replaces both the builder and the controller, because the controller is always
     * taken fresh from the given builder.
     */
    public void setBuilder(F builder) {
        mBuilder = builder;
        mController = (C) mBuilder.createController();
    }

    private int getDialogLayout() {
        return mController.getLayoutId();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh instance on which setBuilder was never called has both fields null, so it
        // dismisses itself and returns no view instead of inflating.
        if (mBuilder == null || mController == null) {
            dismiss();
            return null;
        }
        // Subclasses may swap the inflater through getInflater before the controller's layout id
        // is inflated.
        inflater = getInflater(inflater);
        View view = inflater.inflate(getDialogLayout(), container, false);
        mController.bindView(view);
        updateWindowAttributes(view);
        return view;
    }

    @Override
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        // Every key code is routed to the controller's onBackPressed, and the result is false when
        // there is no controller.
        return mController != null && mController.onBackPressed();
    }

    /**
     * 保证全屏时候 ui 不被虚拟键盘挡住
     */
    private void updateWindowAttributes(final View contentView) {
        // The try covers only the checks and the posting; the posted Runnable runs later, outside
        // it.
        try {
            if (DeviceChecker.isSupported() && !DeviceChecker.isFullScreen()) {
                // Posting waits until the view is laid out, so getHeight returns its real size.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics out = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(out);

                        DisplayMetrics realOut = new DisplayMetrics();
                        wm.getDefaultDisplay().getRealMetrics(realOut);

                        int navHeight = Utils.getNavigationBarHeight(mContext);
                        int viewHeight = contentView.getHeight();
                        // For example, a real height of 2400, a nav bar of 130 and a usable height
                        // of 2200 give a diff of 70. A view 2270 tall has 2270 - 2200 = 70 >= 70,
                        // so it gets 70 of bottom padding.
                        int diff = realOut.heightPixels - navHeight - out.heightPixels;
                        if (diff > 0 && (viewHeight - out.heightPixels) >= diff) {
                            //如果view还是全屏，设置paddingBottom,不影响布局内容全屏显示
                            contentView.setPadding(0, 0, 0, diff);
                        }
                    }
                });
            }
        }catch (Exception ex){
            //do nothing
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBuilder is cleared here but mController is kept, so getController still returns the
        // controller after the view is gone.
        if (mController != null) {
            mController.onDestroy();
        }
        mBuilder = null;
    }

    //提供给子类的
    public LayoutInflater getInflater(@NonNull LayoutInflater inflater) {
        return inflater;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so the controller already has its fragment, context and
        // arguments when bindView is called. It must be a BaseController for the cast to hold.
        if (mController != null) {
            Context context = getContext();
            Bundle arguments = getArguments();
            BaseController controller = (BaseController) mController;
            controller.fragment = this;
            controller.context = context;
            controller.initArguments(arguments);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mController != null) {
            BaseController controller = (BaseController) mController;
            DismissListener listener = controller.dismissListener;
            // A listener on a dismissed dialog must be a DismissCallback. Its host, key and
            // jsCallback receive a result built from "4".
            if (listener != null) {
                DismissCallback dismissCallback = (DismissCallback) listener;
                String result = EventReporter.createResult("4").toString();
                JsCallback jsCallback = dismissCallback.jsCallback;
                EventReporter.sendResult(dismissCallback.host, dismissCallback.key, jsCallback, result);
            }
        }
        mBuilder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
