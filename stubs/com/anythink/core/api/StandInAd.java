/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The stand-in's shared parts: the placeholder view and the main-thread callback queue. */
public final class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /**
     * Answers a load on the main thread: filled once ATSDK.init has run, else the error that an
     * uninitialised SDK gives.
     */
    public static void load(Runnable filled, java.util.function.Consumer<AdError> failed) {
        MAIN.post(() -> {
            if (ATSDK.isInited()) {
                filled.run();
            } else {
                failed.accept(new AdError("2002", "SDK not initialized: ATSDK.init was not called"));
            }
        });
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setMinimumHeight(150);
        return view;
    }
}
