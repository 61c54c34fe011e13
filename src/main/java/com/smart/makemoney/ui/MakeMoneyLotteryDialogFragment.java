/*
 * Runs an eight-slot prize wheel: the background is drawn from the lottery list in MakeMoneyMgr's
 * task info, and a three-second countdown taps the draw button by itself when draws remain. A draw
 * lowers the local remaining count, disables the button and sends request 27 through MakeMoneyMgr.
 * A result spins the wheel to the returned slot and hands the result to the listener before
 * closing. An error restores the count and spins back to the starting angle. The spin is shortened
 * by the time the request took, so waiting and spinning together aim at ten 500 ms turns.
 */
package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.R;
import com.smart.makemoney.model.DrawInfo;
import com.smart.makemoney.model.LotteryInfo;
import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;

import java.util.ArrayList;

import app.makemoney.MakeMoneyMgr;
import task.LotteryCallback;
import app.task.TaskResultListener;
import analytics.Analytics;

public class MakeMoneyLotteryDialogFragment extends BaseDialogFragment {
    private static final long CIRCLE_DURATION = 500L;
    private static final String TAG = "TaskLotteryDialogFragme";
    private ImageView mIvClose;
    private ImageView mIvLotteryBk;
    private ImageView mIvLotteryPointer;
    private TextView mTvAction;
    private TextView mTvMsg;
    /**
     * Milliseconds per full turn; with mCircleMaxCount of 10, a draw targets about 5000 ms from
     * the tap to the stop.
     */
    private long mCircleDuration = 500;
    private int mCircleMaxCount = 10;

    private int mDrawCost;
    private ValueAnimator mAnimatorAction;
    private ObjectAnimator mAnimatorDrawing;
    private LotteryCallback mListener;
    private long mLotteryStartTm;

    /**
     * Counts 3, 2, 1, 0 over 3000 ms and shows the value as a seconds suffix on the button. At 0
     * it taps the button, but only while the fragment is still added.
     */
    private void autoStart() {
        final int autoStartSeconds = 3;
        setBtnText(autoStartSeconds);
        mAnimatorAction = ValueAnimator.ofInt(autoStartSeconds, 0);
        mAnimatorAction.setDuration(autoStartSeconds * 1000);
        mAnimatorAction.setInterpolator(new LinearInterpolator());
        mAnimatorAction.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
                final int curValue = (int) animation.getAnimatedValue();
                setBtnText(curValue);
                if (curValue == 0) {
                    if (isAdded()) {
                        mTvAction.performClick();
                    }
                }
            }
        });
        mAnimatorAction.start();
    }

    private void drawBK() {
        final TaskListInfo taskInfo = MakeMoneyMgr.INSTANCE.taskInfo;
        if (taskInfo != null) {
            final DrawInfo drawInfo = taskInfo.draw_info;
            // Only a list of exactly eight entries is drawn, matching the 45 degree slots used
            // when spinning; otherwise the layout's own image stays.
            if (drawInfo != null && drawInfo.getLotteries() != null && drawInfo.getLotteries().size() == 8) {
                final Drawable iconBK = ContextCompat.getDrawable(getContext(), R.drawable.make_money_lucky_draw_bg);
                final ArrayList<String> numbers = new ArrayList<>();
                // Labels are added in reverse order of the lotteries
                for (int i = drawInfo.getLotteries().size() - 1; i >= 0; i--) {
                    final LotteryInfo info = drawInfo.getLotteries().get(i);
                    // Type 0 entries show their amount; every other type gets an empty label.
                    if (info.getLottery_type() == 0) {
                        numbers.add("" + info.getLottery_amount());
                    } else {
                        numbers.add("");
                    }
                }
                final CircularLabelDrawable drawable = new CircularLabelDrawable(getContext(), iconBK, numbers);
                mIvLotteryBk.setImageDrawable(drawable);
            }
        }
    }

    private void drawOnce() {
        // Returns early when the view was never created.
        if (mTvMsg == null) {
            return;
        }
        final MakeMoneyMgr mgr = MakeMoneyMgr.INSTANCE;
        final TaskListInfo taskInfo = mgr.taskInfo;
        if (taskInfo != null) {
            final DrawInfo drawInfo = taskInfo.draw_info;
            if (drawInfo != null) {
                // The local count is lowered before the request so the message shows the new
                // remaining number at once; onError adds the draw back.
                drawInfo.setRemain_times(drawInfo.getRemain_times() - 1);
            }
        }
        final int drawCount = mgr.getRemainDraws();
        mTvMsg.setText(getGlobalString(R.string.make_money_lottery_desc, drawCount));
        mTvAction.setText(getGlobalString(R.string.make_money_btn_2));
        // Disabling the button blocks a second draw while this one is in flight; refreshUI decides
        // whether it is enabled again.
        mTvAction.setEnabled(false);
        // Start time read by getLastCircleCount to shorten the spin by the time the request took.
        mLotteryStartTm = System.currentTimeMillis();
        mgr.requestInspireWithLogin(27, new TaskResultListener() {
            @Override
            public void onError() {
                final TaskListInfo info = mgr.taskInfo;
                if (info != null && info.draw_info != null) {
                    info.draw_info.setRemain_times(info.draw_info.getRemain_times() + 1);
                }
                refreshUI(false);
                drawToNull(getLastCircleCount());
            }

            @Override
            public void onResult(final TaskResultInfo taskResultInfo) {
                if (taskResultInfo != null) {
                    final int drawIndex = taskResultInfo.getDraw_index();
                    drawToIndex(drawIndex, getLastCircleCount(), taskResultInfo);
                }
            }
        });
    }

    private void drawOneCircle() {
        mAnimatorDrawing = ObjectAnimator.ofFloat(mIvLotteryBk, "rotation", 0.0F, 360.0F);
        mAnimatorDrawing.setDuration(mCircleDuration);
        mAnimatorDrawing.setInterpolator(new LinearInterpolator());
        mAnimatorDrawing.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorDrawing.start();
    }

    /**
     * Rotates from 0 through whole turns plus 20 degrees plus 45 per slot, slowing toward the end.
     * For 7 turns and index 3, the end angle is 2520 + 20 + 135 = 2675 degrees, reached over 3500
     * ms.
     */
    private void drawToIndex(int drawIndex, final int circleCount, final TaskResultInfo taskResultInfo) {
        // Each of the 8 slots spans 45 degrees
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvLotteryBk, "rotation", 0.0F, circleCount * 360.0F + 20 + drawIndex * 45.0F);
        objectAnimator.setDuration(circleCount * mCircleDuration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If the dialog was closed during the spin, nothing more is done here.
                if (mIvLotteryPointer == null || !isShowing()) {
                    return;
                }
                mIvLotteryPointer.setEnabled(true);
                refreshUI(false);

                // The listener gets the result first, and the dialog closes only when a listener
                // exists.
                if (mListener != null) {
                    mListener.onResult(taskResultInfo);
                    mActionDown = true;
                    dismiss();
                }
            }
        });
    }

    /**
     * Spins whole turns only, so the wheel stops at its starting angle and no prize slot is
     * indicated.
     */
    private void drawToNull(final int circleCount) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvLotteryBk, "rotation", 0.0F, circleCount * 360.0F);
        objectAnimator.setDuration(circleCount * mCircleDuration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIvLotteryPointer.setEnabled(true);
            }
        });
    }

    /**
     * Converts the time since the tap into turns already spent waiting, then returns the turns
     * left out of ten, never fewer than 2. For example, 1600 ms gives 3 spent and 7 left, while
     * 4500 ms gives 9 spent and 1 left, which is raised to 2. More than 10 spent also returns 2.
     */
    private int getLastCircleCount() {
        long l = System.currentTimeMillis();
        long d = l - mLotteryStartTm;
        final int circleCount = (int) (d / mCircleDuration);
        a1_2.E0(TAG, "getLastCircleCount() returned: s" + mLotteryStartTm + ",e:" + l + ",btw:" + d + ",count:" + circleCount);
        if (circleCount > mCircleMaxCount) {
            return 2;
        }
        final int count = mCircleMaxCount - circleCount;
        if (count > 2) {
            return count;
        }else {
            return 2;
        }
    }

    /**
     * Stops the countdown so it cannot tap the button again after a manual tap or close.
     */
    private void quitAnimation() {
        if (mAnimatorAction != null) {
            mAnimatorAction.cancel();
            mAnimatorAction = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Resets the button label without the countdown suffix and enables it only while draws remain.
     */
    private void refreshUI(final boolean doAutoStart) {
        mTvAction.setText(getGlobalString(R.string.make_money_btn_1));
        final int drawCount = MakeMoneyMgr.INSTANCE.getRemainDraws();
        mTvMsg.setText(getGlobalString(R.string.make_money_lottery_desc, drawCount));
        mTvAction.setEnabled(drawCount > 0);
        if (!doAutoStart && isShowing()) {

        }
    }

    /**
     * Appends the seconds in parentheses to the base button text, e.g. 3 adds "(3s)".
     */
    private void setBtnText(final int txt) {
        if (mTvAction != null) {
            String str = getGlobalString(R.string.make_money_btn_1);
            str += "(";
            str += txt;
            str += "s)";
            mTvAction.setText(str);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.task_center_lottery_dialog_layout, container, false);
        mIvClose = root.findViewById(R.id.iv_close);
        mIvLotteryBk = root.findViewById(R.id.iv_lottery_img);
        // Runs right after the wheel view is found, because drawBK sets its image.
        drawBK();
        mIvLotteryPointer = root.findViewById(R.id.iv_lottery_pointer);
        mTvMsg = root.findViewById(R.id.tv_msg);
        mTvAction = root.findViewById(R.id.tv_action);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                quitAnimation();
                dismiss();
            }
        });
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                quitAnimation();
                drawOnce();
                Analytics.logEvent("Incentive_rafflewheel_click");
            }
        });

        // Sets the initial text and enabled state; autoStart then overwrites the label with the
        // countdown when a draw is available.
        refreshUI(true);
        if (MakeMoneyMgr.INSTANCE.getRemainDraws() > 0) {
            autoStart();
        }

        Analytics.logEvent("Incentive_rafflewheel_show");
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

    public void setListener(LotteryCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        // Cancels a running countdown so its final value cannot tap the button after dismissal.
        if (mAnimatorAction != null) {
            mAnimatorAction.cancel();
            mAnimatorAction = null;
        }
    }
}
