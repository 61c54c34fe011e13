/*
 * Shows a column of floating coin buttons and, under some conditions, a dimmed cover with a centre
 * animation and four centre score texts. showCoins reads a FloatCoinModel and decides whether to
 * show the cover. That decision uses stored preferences, the navigation position and a one-second
 * debounce. It then rebuilds the coin column unless a centre animation is still running. The
 * animation flags, coverShown and lastShowTime are public state. The listener and runnable classes
 * created here all receive this view. Clicks are meant for the CoinClickListener set through
 * setOnClickedListener.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.example.framework_login.R;
import com.example.framework_login.utils.DensityUtil;
import com.telvolor.dailynews.business.model.FloatCoinBean;
import com.telvolor.dailynews.business.model.FloatCoinModel;

import app.AppContextHolder;
import util2.Logger;
import util2.PrefStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮金币组件
 */
public class FloatCoinView extends FrameLayout {
    public static final int INITIAL_POS = 0;
    public LinearLayout coinContainer;
    public LottieAnimationView bgAnimation, centerAnimation;
    public FrameLayout coverView;
    public TextView centerText1, centerText2, centerText3, centerText4;

    public boolean centerAnimStarted; //中间动效是否已展示
    public boolean centerAnimFinished; //中间动效是否展示完成
    /**
     * Coins of the current model. Comparing their count with coinTotal decides whether the cover
     * may be shown.
     */
    public List<FloatCoinBean> coinList;
    public int coinTotal;
    public boolean coverShown; //是否展示蒙层（可点击、不可点击都算）
    /**
     * Raw list of centre TextViews, read back with casts; the coin at index i uses the entry at
     * index i.
     */
    public final ArrayList coinCenterViews = new ArrayList<TextView>();
    /**
     * Time in ms of the latest call that reached the show branch, used for the one-second
     * debounce.
     */
    public long lastShowTime = 0;

    public CoinClickListener clickListener;

    public FloatCoinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_coin, this, true);
        coinContainer = findViewById(R.id.container);
        bgAnimation = findViewById(R.id.bg_anim);
        centerAnimation = findViewById(R.id.center_anim);
        coverView = findViewById(R.id.cover_layout);
        centerText1 = findViewById(R.id.text1);
        centerText2 = findViewById(R.id.text2);
        centerText3 = findViewById(R.id.text3);
        centerText4 = findViewById(R.id.text4);
    }


    //金币启动动画
    public static void flyCoinToTarget(FloatCoinView floatCoinView, TextView textView, LinearLayout targetView){
        // Positions are parent-relative, so the coin and the target need the same parent. Example:
        // an untranslated coin at (100, 300) and a target at (20, 40) get translation (-80, -260),
        // landing on the target's top-left corner while fading to 20% alpha over 500 ms.
        float x = textView.getX();
        float y = textView.getY();
        float targetX = targetView.getX();
        float targetY = targetView.getY();

        // 启动动画
        textView.animate()
                .translationX(-(x-targetX))
                .translationY(-(y-targetY))
                .alpha(0.2f)
                .alpha(0.2f)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator())
                .withLayer()
                .start();
    }


    /**
     * Callbacks for a tap on the cover and for a tap on a coin; the coin tap carries the coin's
     * bean and its position.
     */
    public interface CoinClickListener {
        void onCoverClick();

        void onCoinClick(@NonNull FloatCoinBean coinBean, int coinPos);
    }

    //隐藏蒙层
    public void hideCover(){
        // Makes the cover transparent and non-clickable so touches pass through. It shows the coin
        // column again and hides both animations and every collected centre text.
        coverView.setBackgroundResource(R.color.transparent);
        coverView.setClickable(false);
        coverView.setFocusable(false);
        coinContainer.setVisibility(VISIBLE);
        centerAnimation.setVisibility(GONE);
        bgAnimation.setVisibility(GONE);
        for (int i = 0; i < coinCenterViews.size(); i++) {
            ((TextView) coinCenterViews.get(i)).setVisibility(GONE);
        }
    }

    /**
     * Called before a claimed coin leaves the column: the cover closes, so the centre texts of the
     * old positions are no longer shown.
     */
    public void prepareCoinRemoval() {
        hideCover();
    }

    public void showCoins(FloatCoinModel model, int homeNavPos) {
        coinList = model.getList();
        coinTotal = model.getCoinNumber();
        // coverShown is only ever set here, never cleared; fewer coins than the group total marks
        // it true.
        if (coinList.size() < coinTotal) {
            coverShown = true;
        }
        // The stored initial navigation position picks which "shown" flag is read: 0 selects the
        // home key, any other value the novel key.
        int defaultPos = new PrefStore(AppContextHolder.appContext).getInt("home_nav_pos_init", 0);
        boolean showedInGroup = new PrefStore(getContext()).getBoolean(defaultPos == 0 ? "float_coin_showed_home" : "float_coin_showed_novel", false);

        Logger.debug("legend_coins", "==showFloatCoinStatic==isCoverShowed==" + coverShown + "==coinList.size()==" + coinList.size() + "==coinTotalPerGroup==" + coinTotal + "==isCenterAnimStarted==" + centerAnimStarted + "==navPos==" + homeNavPos + "===defaultPos=" + defaultPos + "==showedInGroup==" + showedInGroup);
        Logger.debug("legend_coins", "==isCenterAnimStarted==" + centerAnimStarted + "==isCenterAnimFinish==" + centerAnimFinished);

        // While the centre animation runs, the whole call is ignored and the cover and column stay
        // as they are.
        if (centerAnimStarted && !centerAnimFinished) return;

        // The cover is shown only on the initial navigation position, while its group flag is
        // unset and the model still holds every coin of the group.
        if (homeNavPos == defaultPos && !showedInGroup && (coinList.size() == coinTotal)) {
            Logger.debug("legend_coins", "==showFloatCoinStatic========showwwww=====");
            long currentTimeMillis = System.currentTimeMillis();
            // A call within 1000 ms of the previous one only moves lastShowTime forward. Example:
            // calls at 0, 400 and 1200 ms show the cover only at 0, because the third call comes
            // 800 ms after the second.
            if (currentTimeMillis - lastShowTime < 1000){
                Logger.debug("legend_coins", "==showCoverView==currentTimeMillis-lastShowTime}==" + (currentTimeMillis-lastShowTime));
                lastShowTime = currentTimeMillis;
            } else {
                lastShowTime = currentTimeMillis;

                // Once the centre animation has started, later calls skip this setup.
                if (!centerAnimStarted) {
                    Logger.debug("legend_coins", "==showCoverView==");
                    //展示蒙层
                    coverView.setBackgroundResource(R.color.black_transparent_30);
                    centerAnimation.setVisibility(VISIBLE);
                    bgAnimation.setVisibility(VISIBLE);
                    coverView.setVisibility(VISIBLE);
                    // The four centre texts are appended each time this setup runs. Coin i binds
                    // to entry i, so coinList needs an entry there for every coin.
                    coinCenterViews.add(centerText1);
                    coinCenterViews.add(centerText2);
                    coinCenterViews.add(centerText3);
                    coinCenterViews.add(centerText4);

                    for (int i = 0; i < coinList.size(); i++) {
                        FloatCoinBean floatCoinBean = coinList.get(i);
                        if (coinCenterViews != null && coinCenterViews.size() > 0) {
                            Logger.debug("legend_coins", "==i==" + i + "==coinCenterViewList.size==" + coinCenterViews.size() + "==floatCoinBean.scroe==" + floatCoinBean.getScore());
                            ((TextView) coinCenterViews.get(i)).setText("+" + floatCoinBean.getScore());
                            //金币点击监听
                            ((TextView) coinCenterViews.get(i)).setOnClickListener(new CoinBeanClickListenerAlt(this, floatCoinBean, i));
                        }
                    }
                    //蒙层点击监听
                    coverView.setOnClickListener(new CoinViewResetClickListener(this));
                    //中间动效监听
                    centerAnimation.addAnimatorListener(new CoinAnimatorListener(this));

                    // The centre animations start 300 ms later, through PlayAnimationsRunnable.
                    postDelayed(new PlayAnimationsRunnable(this), 300);
                }
            }
        } else {
            Logger.debug("legend_coins", "==showFloatCoinStatic========hideeeeee======");
            hideCover();
        }

        // The column is cleared and rebuilt from coinList on every call that passes the early
        // return, whichever branch ran.
        coinContainer.removeAllViews();
        // Each coin is a 48 dp square with 6 dp top and bottom margins, showing "+score" in 10 sp
        // bold text.
        int size = DensityUtil.dip2px(AppContextHolder.appContext, 48);
        for (int i = 0; i < coinList.size(); i++) {
            FloatCoinBean floatCoinBean = coinList.get(i);
            TextView textView = new TextView(AppContextHolder.appContext);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.e02020));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText("+" + floatCoinBean.getScore());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(0, DensityUtil.dip2px(getContext(), 6.0F), 0, DensityUtil.dip2px(getContext(), 6.0F));
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.card_coin_bg);
            // Each coin gets a click listener and a float animation started (i + 1) x 300 ms
            // later, so three coins start at 300, 600 and 900 ms.
            coinContainer.addView(textView);
            //金币点击监听
            textView.setOnClickListener(new CoinBeanClickListener(this, floatCoinBean, i));
            //延时启动金币漂浮动画
            postDelayed(new TextFloatAnimRunnable(this, textView), (i + 1) * 300L);
        }
    }

    public void setOnClickedListener(CoinClickListener listener) {
        this.clickListener = listener;
    }

}
