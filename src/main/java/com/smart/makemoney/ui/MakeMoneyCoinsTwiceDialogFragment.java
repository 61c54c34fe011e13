/*
 * Offers to double a coin reward: the view shows the base amount and twice that amount. The action
 * button reports the result through onResult and closes the dialog, while closing any other way
 * reports through onFinish instead. Callers may set the coins, result info, type and listener
 * before or after the view exists. Remote config and switches read through MakeMoneyMgr decide how
 * long the close controls stay hidden and whether a progress animation taps the action button by
 * itself. The mActionDone flag links the click handler and onDialogDismiss so that only one of the
 * two callbacks fires.
 */
package com.smart.makemoney.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.R;
import com.smart.makemoney.model.TaskResultInfo;

import java.util.Timer;
import java.util.TimerTask;

import app.makemoney.MakeMoneyMgr;
import task.TaskFinishCallback;
import com.telvolor.dailynews.SwitchReader;
import tracking.RemoteConfigHolder;
import analytics.Analytics;

public class MakeMoneyCoinsTwiceDialogFragment extends BaseDialogFragment {
    private static final String TAG = "TaskLotteryDialogFragme";
    private ProgressBar mProgressBar;
    private int mProgress = 0;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private ImageView mIvClose;
    private FrameLayout mActionView;
    private TextView mTvCancel;
    /**
     * Default shown before any setter runs: 300 on the left and 600 on the right.
     */
    private int mCoinsCount = 300;
    private TextView mTvCountLeft;
    private TextView mTvCountRight;

    private TaskResultInfo mTaskResultInfo;
    private TaskFinishCallback mListener;
    /**
     * Passed unchanged to both listener callbacks unless setType replaces it.
     */
    private int mType = 23;
    private ValueAnimator mAnimator;
    private volatile boolean mActionDone = false;

    /**
     * Advances the bar one step every 50 ms, so 100 ticks take about 5 seconds. The tick runs on
     * the timer's own thread, so the final click is posted to the UI thread through mIvClose. Any
     * earlier timer is stopped first so that two never run at once.
     */
    private void startTimer() {
        stopTimer();
        mProgress = 0;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mProgress += 1;
                mProgressBar.setProgress(mProgress);
                if (mProgress == 100) {
                    mIvClose.post(new Runnable() {
                        @Override
                        public void run() {
                            mActionView.performClick();
                        }
                    });
                    stopTimer();
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 50);
    }

    /**
     * Nulls both references so it can be called repeatedly, including from inside the task itself.
     */
    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.make_money_get_coins_dialog_layout, container, false);
        mIvClose = root.findViewById(R.id.iv_close);
        mTvCountLeft = root.findViewById(R.id.tv_left_count);
        mTvCountRight = root.findViewById(R.id.tv_right_count);
        mActionView = root.findViewById(R.id.fl_action);
        mTvCancel = root.findViewById(R.id.tv_cancel);
        mProgressBar = root.findViewById(R.id.progress_bar);

        // Concatenation turns the int into text; the right label is always double, e.g. 150 shows
        // as 150 and 300.
        mTvCountLeft.setText("" + mCoinsCount);
        mTvCountRight.setText("" + mCoinsCount * 2);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a1_2.E0(TAG, "mIvClose:onClick() called with: v = [" + v + "]");
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a1_2.E0(TAG, "mTvCancel:onClick() called with: v = [" + v + "]");
                dismiss();
            }
        });
        mActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a1_2.E0(TAG, "mActionView:onClick() called with: v = [" + v + "]");
                Analytics.logEvent("doublecoin_click");
                // Marks completion before dismissing so that the onFinish branch in
                // onDialogDismiss is skipped and the listener hears only onResult.
                if (mListener != null) {
                    mListener.onResult(mTaskResultInfo, mType);
                }
                mActionDone = true;
                dismiss();
            }
        });

        // Config values are treated as seconds and scaled to milliseconds. The 3 and 5 second
        // fallbacks apply only when MakeMoneyMgr has no callback, and in that case both switches
        // read false, so the close delay becomes 0 and auto-play is off. For example, a configured
        // delay of 4 gives 4000 ms when the delay switch is on.
        long closeBtnDurationTime = (MakeMoneyMgr.INSTANCE.callback != null? RemoteConfigHolder.getRemoteConfig().getLong("rewardvideo_closebutton_delay_duration"):3)*1000;
        int autoPlayDuration = (int) ((MakeMoneyMgr.INSTANCE.callback != null? RemoteConfigHolder.getRemoteConfig().getLong("rewardvideo_auto_play_delay_duration"):5)*1000);
        boolean closeBtnEnabled = MakeMoneyMgr.INSTANCE.callback != null? ((SwitchReader) MakeMoneyMgr.INSTANCE.callback).isEnabled("rewardvideo_closebutton_delay_switch"):false;
        boolean autoPlayEnabled = MakeMoneyMgr.INSTANCE.callback != null? ((SwitchReader) MakeMoneyMgr.INSTANCE.callback).isEnabled("rewardvideo_auto_play_switch"):false;
        if(!closeBtnEnabled){
            closeBtnDurationTime = 0;
        }
        // Close and cancel buttons only appear after the configured delay
        mIvClose.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvClose.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
            }
        }, closeBtnDurationTime);
        // The bar's maximum equals the duration in milliseconds, so each animated value maps
        // directly to progress. When the value reaches the end, the action button is clicked,
        // taking the same path as a user tap.
        if(autoPlayEnabled) {
            mProgressBar.setMax(autoPlayDuration);
            mAnimator = ValueAnimator.ofInt(0, autoPlayDuration);
            mAnimator.setDuration(autoPlayDuration);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    mProgressBar.setProgress(curValue);
                    if (curValue == autoPlayDuration) {
                        a1_2.E0(TAG, "onAnimationUpdateEnd called with: animation = [" + animation + "]");
                        mActionView.performClick();
                    }
                }
            });
            mAnimator.start();
        } else {
            // Without auto-play the bar is shown full at once.
            mProgressBar.setMax(100);
            mProgressBar.setProgress(100);
        }
        Analytics.logEvent("doublecoin_show");
        return root;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment keeps the default dialog style.
        if (getArguments() == null) {
            return;
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    /**
     * Before the view is inflated only the field changes; onCreateView then writes it into both
     * labels.
     */
    public void setCoinsCount(int coinsCount) {
        this.mCoinsCount = coinsCount;
        if (mTvCountLeft != null) {
            mTvCountLeft.setText("" + mCoinsCount);
            mTvCountRight.setText("" + mCoinsCount * 2);
        }
    }

    public void setListener(TaskFinishCallback listener) {
        this.mListener = listener;
    }

    /**
     * A non-null result replaces the coin count with its prize amount; null leaves the previous
     * count.
     */
    public void setTaskResultInfo(TaskResultInfo taskResultInfo) {
        this.mTaskResultInfo = taskResultInfo;
        if (taskResultInfo != null) {
            setCoinsCount(taskResultInfo.getPrize_amount());
        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        a1_2.E0(TAG, "dismiss() called");
        // Closing through close, cancel or any other path reports onFinish, with the type passed
        // before the result info.
        if (!mActionDone) {
            if (mListener != null) {
                mListener.onFinish(mType, mTaskResultInfo);
            }
        }
        // Cancelling stops a pending auto-play from tapping the action button after the dialog is
        // gone.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
