/*
 * Translucent dialog fragment that runs a lucky money rain. onCreateView builds 7 to 9
 * LuckyMoneyItemView items with a random size, start position and delay, and animates each along
 * paths from LuckyMoneyRainView.buildPath. On the first show ever it also adds a demo item with a
 * guide arrow and a hint. Tapping any item calls the listener set through setClicker and dismisses
 * the dialog; otherwise the dialog dismisses itself after 15 seconds. The rain state lives in
 * LuckyMoneyRainView fields that this fragment reads and writes directly, and onDialogDismiss
 * cancels all animators and resets that view.
 */
package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.makemoney.MmkvHolder;

import com.smart.makemoney.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Random;

public class MakeMoneyRainDialogFragment extends BaseDialogFragment {

    private static final String TAG = "MakeMoneyRainDialogFrag";

    private LuckyMoneyRainView mLuckyMoneyRainView;

    /**
     * Listener from setClicker, run before dismiss when an item is tapped; it may stay null.
     */
    private View.OnClickListener mOnClickListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the style is never set, so the dialog keeps its default theme instead
        // of the translucent one.
        if (bundle == null) {
            return;
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_rain_dialog_layout, container, false);
        FrameLayout container2 = view.findViewById(R.id.container);
        mLuckyMoneyRainView = view.findViewById(R.id.lucky_money_rain_view);
        // Tap handler given to the rain view: it sets the inherited mActionDown, forwards to
        // mOnClickListener if one is set, then dismisses.
        mLuckyMoneyRainView.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionDown = true;
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                dismiss();
            }
        });
        //此处开启红包雨
        LuckyMoneyRainView rainView = mLuckyMoneyRainView;
        // This guard keeps a rain already in progress from being rebuilt on top of itself.
        if (!rainView.rainActive) {
            rainView.rainActive = true;
            rainView.setVisibility(View.VISIBLE);
            rainView.rainContainer.removeAllViews();
            // nextInt(3) yields 0 to 2, so 7, 8 or 9 items are created.
            rainView.itemCount = new Random().nextInt(3) + 7;
            int i = 0;
            ArrayList animators;
            ArrayList items;
            View.OnClickListener itemClicker;
            // The fields are re-read on every pass and the loop exits only through the break, so
            // afterwards animators, items and itemClicker hold the rain view's values for the demo
            // block below.
            while (true) {
                int count = rainView.itemCount;
                animators = rainView.animators;
                items = rainView.items;
                itemClicker = rainView.itemClicker;
                if (i >= count) {
                    break;
                }
                ViewGroup rainContainer = rainView.rainContainer;
                boolean lastItem = i == count - 1;
                LuckyMoneyItemView item = new LuckyMoneyItemView(rainView.getContext());
                int minSize = rainView.minItemSize;
                int maxSize = rainView.maxItemSize;
                // Size is uniform in [minItemSize, maxItemSize); nextInt throws
                // IllegalArgumentException unless maxItemSize exceeds minItemSize, and rainWidth
                // must likewise exceed size for the next call.
                int size = new Random().nextInt(maxSize - minSize) + minSize;
                int range = rainView.rainWidth - size;
                int startX = new Random().nextInt(range);
                // Keeps an item away from the left edge: with size 120, a random startX of 50
                // becomes 170.
                if (startX < size) {
                    startX += size;
                }
                int baseDelay = rainView.delayStep * i;
                int delayRange = rainView.delayRange;
                // Items are staggered by delayStep plus jitter: with delayStep 300 and delayRange
                // 500, the third item (i = 2) starts between 600 and 1099 ms.
                int delay = new Random().nextInt(delayRange) + baseDelay;
                item.itemWidth = size;
                // The picture is 60% of the mask, so a size of 120 gives 72.
                item.itemHeight = (int) (size * 0.6F);
                item.updateLayout();
                item.setLayoutParams(new FrameLayout.LayoutParams(size, size));
                // The item stays hidden until its horizontal animator starts, at which point
                // LuckyMoneyRainEndListener shows it.
                item.setVisibility(View.GONE);
                item.setClicker(itemClicker);
                rainContainer.addView(item);
                items.add(item);
                // Horizontal path from buildPath, using startX and a random value from 400 to 599;
                // it lasts pathSteps durationUnits.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(item, "translationX",
                        rainView.buildPath(rainView.pathSteps, rainView.rainWidth, startX,
                                new Random().nextInt(200) + 400));
                animatorX.setDuration(rainView.durationUnit * rainView.pathSteps);
                animatorX.setInterpolator(new LinearInterpolator());
                long startDelay = delay;
                animatorX.setStartDelay(startDelay);
                animatorX.start();
                animators.add(animatorX);
                // Only the X animator carries the listener, so visibility, pulsing and the
                // last-item flag follow its start and end.
                animatorX.addListener(new LuckyMoneyRainEndListener(rainView, item, lastItem));
                // The vertical path starts at -100, above the container's top, and shares the X
                // start delay and duration so both axes move together.
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(item, "translationY",
                        rainView.buildPath(rainView.pathSteps, rainView.rainHeight, -100,
                                new Random().nextInt(200) + 600));
                animatorY.setDuration(rainView.durationUnit * rainView.pathSteps);
                animatorY.setInterpolator(new LinearInterpolator());
                animatorY.setStartDelay(startDelay);
                animatorY.start();
                animators.add(animatorY);
                i++;
            }
            MMKV mmkv = MmkvHolder.mmkv;
            // On first show, add a demo item with a guide arrow and hint
            if (!mmkv.getBoolean("is_money_rain_tip_showed", false)) {
                ViewGroup rainContainer = rainView.rainContainer;
                // The demo item uses the largest size, is never hidden and has no start delay, so
                // it is visible at once.
                LuckyMoneyItemView item = new LuckyMoneyItemView(rainView.getContext());
                int size = rainView.maxItemSize;
                item.itemWidth = size;
                item.itemHeight = (int) (size * 0.6F);
                item.updateLayout();
                item.setLayoutParams(new FrameLayout.LayoutParams(size, size));
                // itemClicker here is the value read on the loop's final pass.
                item.setClicker(itemClicker);
                rainContainer.addView(item);
                items.add(item);
                // Over one durationUnit the demo item moves 100 px right and from -100 down to
                // 500dp minus its size, so its bottom edge ends 500dp below the container top.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(item, "translationX", new float[]{0.0F, 100.0F});
                animatorX.setDuration(rainView.durationUnit * 1);
                animatorX.setInterpolator(new LinearInterpolator());
                animatorX.start();
                animators.add(animatorX);
                // Starts the mask pulse as soon as the demo flight begins.
                animatorX.addListener(new LuckyMoneyItemStartListener(item));
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(item, "translationY",
                        new float[]{-100.0F,
                                rainView.getContext().getResources()
                                        .getDimensionPixelSize(R.dimen.make_money_dimens_500dp) - size});
                animatorY.setDuration(rainView.durationUnit * 1);
                animatorY.setInterpolator(new LinearInterpolator());
                animatorY.start();
                animators.add(animatorY);
                rainView.guideArrow = new ImageView(rainView.getContext());
                int arrowSize = rainView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.make_money_dimens_20dp);
                FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(arrowSize, arrowSize);
                Resources resources = rainView.getContext().getResources();
                int marginDimen = R.dimen.make_money_dimens_80dp;
                arrowParams.leftMargin = resources.getDimensionPixelSize(marginDimen);
                // The arrow's top is half the rain height plus the item size plus 20 px: a height
                // of 1600 and a size of 120 give 940.
                arrowParams.topMargin = (int) (rainView.rainHeight / 2.0F) + size + 20;
                rainView.guideArrow.setImageResource(R.drawable.make_money_guide_up_arrow);
                rainView.guideArrow.setLayoutParams(arrowParams);
                rainContainer.addView(rainView.guideArrow);
                rainView.guideView = new GuideView(rainView.getContext(), null);
                FrameLayout.LayoutParams guideParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                guideParams.leftMargin = rainView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.make_money_dimens_16dp);
                guideParams.rightMargin = rainView.getContext().getResources()
                        .getDimensionPixelSize(marginDimen);
                // The hint sits one arrowSize below the arrow's top, so it lies directly under the
                // arrow, spanning the width minus a 16dp left margin and an 80dp right margin.
                guideParams.topMargin = (int) (rainView.rainHeight / 2.0F) + size + 20 + arrowSize;
                rainView.guideView.setLayoutParams(guideParams);
                rainContainer.addView(rainView.guideView);
                // Eight evenly spaced keyframes over two durationUnits: the hint is hidden for the
                // first 3/7, fades in by 4/7, stays until 6/7, then fades out; with a 1000 ms unit
                // that is about 857, 1143 and 1714 ms.
                ObjectAnimator guideAlpha = ObjectAnimator.ofFloat(rainView.guideView, "alpha",
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F});
                guideAlpha.setDuration(rainView.durationUnit * 2);
                guideAlpha.setInterpolator(new LinearInterpolator());
                guideAlpha.start();
                animators.add(guideAlpha);
                ObjectAnimator arrowAlpha = ObjectAnimator.ofFloat(rainView.guideArrow, "alpha",
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F});
                arrowAlpha.setDuration(rainView.durationUnit * 2);
                arrowAlpha.setInterpolator(new LinearInterpolator());
                arrowAlpha.start();
                animators.add(arrowAlpha);
                mmkv.encode("is_money_rain_tip_showed", true);
            }
        }
        // Auto-dismiss after 15 s; the isShowing and isAdded checks keep it from dismissing a
        // dialog that a tap has already closed or that is detached.
        mLuckyMoneyRainView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing() && isAdded()) {
                    dismiss();
                }
            }
        }, 15 * 1000);
        return view;
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        LuckyMoneyRainView rainView = mLuckyMoneyRainView;
        // Everything below is skipped once rainActive is false.
        if (rainView != null && rainView.rainActive) {
            // Cancels the rain-level flight, demo and guide animators first, then each item's own
            // pulse animators, which live in a separate list per item.
            ArrayList animators = rainView.animators;
            if (animators != null && animators.size() > 0) {
                for (int i = 0; i < animators.size(); i++) {
                    Animator animator = (ObjectAnimator) animators.get(i);
                    if (animator != null) {
                        animator.cancel();
                    }
                }
            }
            ArrayList items = rainView.items;
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    LuckyMoneyItemView item = (LuckyMoneyItemView) items.get(i);
                    if (item != null) {
                        ArrayList<ObjectAnimator> itemAnimators = item.animators;
                        if (itemAnimators != null && itemAnimators.size() > 0) {
                            for (int j = 0; j < itemAnimators.size(); j++) {
                                Animator animator = itemAnimators.get(j);
                                if (animator != null) {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
            // Removing the views and clearing rainActive lets the next show rebuild the rain from
            // scratch.
            rainView.rainContainer.removeAllViews();
            rainView.rainActive = false;
            rainView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The listener must be set before a tap to take effect; it runs before the dialog dismisses.
     */
    public void setClicker(View.OnClickListener listener) {
        mOnClickListener = listener;
    }
}
