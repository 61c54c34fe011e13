/*
 * Reward-video callbacks for a coin tap: when the ad plays to completion it claims the coin
 * through HomeCoinController using the position and tap index captured at construction.
 * Completion, interruption and load failure each destroy the ad for the placement, and a load
 * failure also shows a toast.
 */
package com.telvolor.dailynews.business.home

import ad.manager.RewardVideoManager
import listener.AdListener
import com.telvolor.dailynews.R
import com.telvolor.dailynews.business.model.FloatCoinBean
import toast.ToastUtil
import util2.Logger

class CoinAdListener : AdListener {

    val coinBean: FloatCoinBean;
    val viewPos: Int;
    val clickIndex: Int;
    val rewardMode: Int;
    val homeController: HomeCoinController
    constructor( homeController: HomeCoinController,coinBean: FloatCoinBean, viewPos: Int, clickIndex: Int) {
         // Always 0, so a claim made after the ad goes through CoinScoreTask's branch that removes
         // the coin view.
         rewardMode = 0;

        this.coinBean = coinBean;
        this.viewPos = viewPos;
        this.clickIndex = clickIndex;
        this.homeController = homeController;
    }

    override fun onLoaded(adUnitId: String) {
    }

    override fun onCompleted(adUnitId: String) {
        Logger.debug("legend_coins", "==广告onCompleted===")
        //领取金币
        homeController.claimCoin(viewPos, clickIndex, rewardMode, coinBean)
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_REWARD_PLACEMENT_ID")
    }

    override fun onInterrupt(adUnitId: String) {
         RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_REWARD_PLACEMENT_ID")
    }

    override fun onLoadFail(adUnitId: String, errorCode: String) {
        ToastUtil.show(1, homeController.mainActivity.getString(R.string.need_wifi2))
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_REWARD_PLACEMENT_ID")
    }
}
