/*
 * Runs a single 60-second CountDownTimer that ticks every second and passes each tick and the
 * finish to a static list of callbacks. start always cancels any running timer first, so asking
 * again restarts the full minute. Callbacks stay registered across runs until removeCallBack.
 */
package com.example.framework_login.utils;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-minute wait before another SMS code may be asked for, shared by the number and code
 * screens: each registered callback sees every tick and the end.
 */
public class SmsCountDownTimer {

    public interface SmsCountDownCallBack {
        void onTick(long millisUntilFinished);

        void onFinished();
    }

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    private static final List<SmsCountDownCallBack> CALLBACKS = new ArrayList<>();
    private static CountDownTimer timer;

    public static void start() {
        cancel();
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Iterating over a copy lets a callback add or remove callbacks during the loop
                // without a ConcurrentModificationException.
                for (SmsCountDownCallBack callback : new ArrayList<>(CALLBACKS)) {
                    callback.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the callbacks run, so that if one calls start the new timer stays
                // referenced and cancel can still stop it.
                timer = null;
                for (SmsCountDownCallBack callback : new ArrayList<>(CALLBACKS)) {
                    callback.onFinished();
                }
            }
        }.start();
    }

    public static void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void addCallback(SmsCountDownCallBack callback) {
        // A callback registered twice is still stored once, so it gets each tick only once.
        if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void removeCallBack(SmsCountDownCallBack callback) {
        CALLBACKS.remove(callback);
    }
}
