/*
 * Handles taps on floating coins. It picks the news or novel coin model from the coin's subtype,
 * sets the controller's shared pageName and works out which tap this is. It then either claims the
 * coin at once or plays a reward video whose completion claims it, and finally reports a click
 * event.
 */
package com.telvolor.dailynews.business.home

import ad.manager.RewardVideoManager
import ad.splash.InterstitialLoader
import analytics.EventCollector
import android.content.Context
import android.text.TextUtils
import app.AppContextHolder
import com.telvolor.dailynews.business.model.FloatCoinBean
import com.telvolor.dailynews.widget.FloatCoinView
import util2.Logger

class CoinClickListener(val homePage: HomeCoinController) : FloatCoinView.CoinClickListener {
    override fun onCoverClick() {

    }

    override fun onCoinClick(floatCoinBean: FloatCoinBean, i: Int) {
        var floatCoinModel = homePage.coinModel;
        // Subtypes 21 and 22 match the taskType values refreshCoinData fetches; any other subtype
        // keeps coinModel and leaves pageName as it was.
        if (floatCoinBean.getSubType() == 21) {
            homePage.pageName = "news"
            floatCoinModel = homePage.coinModel;
        } else if (floatCoinBean.getSubType() == 22) {
            homePage.pageName = "novel";
            floatCoinModel = homePage.novelCoinModel;
        }
        // Counts taps from how many coins remain; both fields are forced non-null and throw if
        // missing. For example coinNumber 4 with 4 coins left gives 1, and with 1 left gives 4.
        var clickIndex = floatCoinModel?.coinNumber!! - floatCoinModel?.list?.size!! + 1;

        Logger.debug("legend_coins", "==onCoinClick==clickIndex==" + clickIndex+" ");
        if (clickIndex == 1 || clickIndex == 2) {//单倍奖励
            homePage.claimCoin(i,clickIndex,0,floatCoinBean);
        } else if (clickIndex == 3 || clickIndex == 4) {
            Logger.debug("legend_coins", "==showCoinRewardAd===start ad==");
            var nativeAdLoader : InterstitialLoader = InterstitialLoader.getInstance();
            val rewardAd = RewardVideoManager.Holder.INSTANCE
            rewardAd.listener = CoinAdListener(homePage,floatCoinBean,i,clickIndex)
            rewardAd.activity = homePage.mainActivity
            rewardAd.showAd("YOUR_REWARD_PLACEMENT_ID")
        }
        // Runs for every tap, including indexes outside 1 to 4 that neither claim a coin nor show
        // an ad.
        reportClickEvent(clickIndex, floatCoinBean.getScore())
    }

    private fun reportClickEvent(clickIndex: Int, score: Int) {
        var context: Context? = null
        val appContext = AppContextHolder.appContext
        val params = HashMap<String, String>()
        if (appContext == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null")
        } else {
            context = appContext
        }
        params["pve_cur"] = "/x/x/home_gold"
        params["page_name"] = homePage.pageName
        params["order_id"] = clickIndex.toString()
        params["coin_value"] = score.toString()
        var ITEM_ID = "click_ve"
        if (context != null && !TextUtils.isEmpty(ITEM_ID)) {
            EventCollector.collect(context, ITEM_ID, params)
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()")
        }
    }
}
