/*
 * Shows a daily-task toast that slides up while fading in, waits five seconds, then slides down
 * while fading out and is hidden. Each show call logs a "page_in" analytics event. Each call
 * builds a fresh enter set and exit set after cancelling the previous enter set. The
 * ToastAnimationListener on the enter translation makes the view visible when it starts. When it
 * ends, that listener posts a ReplayAnimationRunnable that plays the exit set 5000 ms later. The
 * exit translation's own listener sets the view to GONE when it ends.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.framework_login.account.AccountManager;
import com.example.framework_login.R;

import analytics.EventCollector;
import app.AppContextHolder;
import util2.Logger;

import java.util.HashMap;

/**
 * 日常任务弹窗组件
 */
public class DailyTaskWindow extends FrameLayout {
    /**
     * Top line; bottom line shown while the task is unfinished; reward line shown once it is
     * finished.
     */
    public TextView topText, bottomText, rewardText;
    public OnClickListener clickListener;
    /**
     * Enter set of the latest show call, kept so the next call can cancel it.
     */
    public AnimationSet animationSet;

    public DailyTaskWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_daily_task, this, true);
        topText = findViewById(R.id.top);
        bottomText = findViewById(R.id.bottom);
        rewardText = findViewById(R.id.top_reward);
        setOnClickListener(new ClickForwarder(this, view));
    }

    public void show(String taskId, String topTxt, String bottomTxt, boolean taskFinish, OnClickListener clickListener) {
        if (animationSet != null)
            animationSet.cancel();
        // The view stays hidden until the enter animation starts and its listener makes it
        // visible.
        this.setVisibility(View.GONE);

        Logger.debug("startDailyScanTask", "DailyTaskWindow===show==topTxt=" + topTxt + "==bottomTxt===" + bottomTxt + "==taskFinish==" + taskFinish);
        this.clickListener = clickListener;
        topText.setText(topTxt);
        bottomText.setText(bottomTxt);

        // taskFinish swaps the bottom text for the reward text, so exactly one of the two is
        // visible.
        bottomText.setVisibility(taskFinish ? GONE : VISIBLE);
        rewardText.setVisibility(taskFinish ? VISIBLE : GONE);

        // Y moves from one parent height below (1) to the resting position (0); X does not move.
        Animation animationUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);

        animationSet = new AnimationSet(true);
        animationUp.setDuration(800);
        AlphaAnimation alphaAnimationUp = new AlphaAnimation(0, 1);
        animationSet.addAnimation(animationUp);
        //弹窗的渐变动画
        animationSet.addAnimation(alphaAnimationUp);
        // The set's 800 ms duration applies to both children, so the slide and the fade run
        // together.
        animationSet.setDuration(800);
        //弹窗关闭的动画
        Animation animationDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        // The exit pair moves the view down by its own height while fading to transparent over 500
        // ms.
        AlphaAnimation alphaAnimationDown = new AlphaAnimation(1, 0);
        AnimationSet animationSetDown = new AnimationSet(true);
        animationSetDown.addAnimation(animationDown);
        animationSetDown.addAnimation(alphaAnimationDown);
        animationDown.setFillAfter(false);
        animationDown.setDuration(500);
        animationSetDown.setDuration(500);
        //弹窗进入动画上去一直有显示，所以要做一个处理上去改完以后要在弹窗显示5s以后去掉弹窗
        final AnimationSet animationSetDownWindow = animationSetDown;
        // The exit set is not started here. The enter listener receives it and plays it five
        // seconds after the enter slide ends.
        animationUp.setAnimationListener(new ToastAnimationListener(this, animationSetDownWindow));
        animationDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.debug("startDailyScanTask", "DailyTaskWindow===ctrlAnimationOut===onAnimationEnd===");
                DailyTaskWindow.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Logger.debug("startDailyScanTask", "DailyTaskWindow===ctrlAnimationOut===onAnimationStart===");
            }
        });
        Logger.debug("startDailyScanTask", "DailyTaskWindow===startAnimation(animationSetUp)======");
        startAnimation(animationSet);
        Logger.debug("startDailyScanTask", "DailyTaskWindow===startAnimation(animationSetUp)222222======");

        Context appContext = AppContextHolder.appContext;
        HashMap<String, String> map = new HashMap<>();
        if (appContext == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        // Event parameters are a fixed page path, the task id as given, and the login state as
        // "success" or "false".
        map.put("pve_cur", "/x/x/task_toast");
        map.put("task_id", taskId);
        map.put("is_login", AccountManager.isLogin() ? "success" : "false");
        // The event is sent only when an application context is available; otherwise a warning is
        // logged.
        if (appContext != null && !TextUtils.isEmpty("page_in")) {
            EventCollector.onEvent(appContext, "page_in", map);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

}
