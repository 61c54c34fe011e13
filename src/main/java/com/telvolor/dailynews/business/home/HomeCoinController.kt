/*
 * Owns the floating-coin state for the home screen. refreshCoinData loads the news and novel coin
 * models on a TaskRunner task and caps each at four coins. Once both models are present, it calls
 * showFloatCoinData, which shows or hides MainActivity's floatCoin view for the current tab.
 * claimCoin starts one CoinScoreTask per tap. pageName is shared state: refreshCoinData and
 * CoinClickListener write it, and CoinScoreTask reads it to pick which shown flag to clear.
 */
package com.telvolor.dailynews.business.home

import android.view.View
import app.AppContextHolder
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.business.model.FloatCoinBean
import com.telvolor.dailynews.business.model.FloatCoinGotBean
import com.telvolor.dailynews.business.model.FloatCoinModel
import com.telvolor.dailynews.business.net.NewsNetFacade
import com.talnero.net.rmframework.client.MobileClientException
import kotlin.jvm.internal.Ref
import task.TaskRunner
import util2.Logger
import util2.PrefStore

class HomeCoinController {
    val mainActivity: MainActivity
    /**
     * Reference time for the 300 ms repeat check in showFloatCoinData; it is written only when a
     * call is skipped.
     */
    var lastShowTime: Long = 0
    var pageName: String = "news"

    /**
     * Filled by refreshCoinData with the taskType 21 result; CoinClickListener derives tap indexes
     * from its coinNumber and list size.
     */
    var coinModel: FloatCoinModel? = null
    var novelCoinModel: FloatCoinModel? = null

    constructor(mainActivity: MainActivity) {
        this.mainActivity = mainActivity;
    }


    fun refreshCoinData() {
        // Tab 1 is novel; tab 0 and every other tab count as news.
        pageName = if (mainActivity.currentNavPos == 0) {
            "news"
        } else if (mainActivity.currentNavPos == 1) {
            "novel"
        } else {
            "news"
        }

        TaskRunner.run(object : TaskRunner.AsyncTask2() {
            override fun callback(e: Exception?) {
                Logger.debug("legend_coins", "==getCoinList==homeFloatCoin==" + coinModel?.list?.size + "===novelFloatCoin==" + novelCoinModel?.list?.size)
                // Both models must be non-null, so a null result for either one skips showing the
                // coins.
                if (coinModel != null && novelCoinModel != null) {
                    showFloatCoinData()
                }
            }

            @Throws(MobileClientException::class)
            override fun execute() {
                val map = HashMap<String, Any>()
                // One map is reused for both requests, with taskType changed to 22 between the two
                // calls.
                map["taskType"] = 21
                coinModel = NewsNetFacade.getCoinInfo(map)
                map["taskType"] = 22
                novelCoinModel = NewsNetFacade.getCoinInfo(map)
                // At most 4 coins are shown per page
                if (coinModel?.coinNumber != null && coinModel?.coinNumber!! > 4) {
                    coinModel?.coinNumber = 4
                    if (coinModel?.list != null && coinModel?.list!!.size > 4) {
                        coinModel?.list?.subList(0, 4)?.let {
                            coinModel?.list = it
                        }
                    }
                }

                if (novelCoinModel?.coinNumber != null && novelCoinModel?.coinNumber!! > 4) {
                    novelCoinModel?.coinNumber = 4
                    if (novelCoinModel?.list != null && novelCoinModel?.list!!.size > 4) {
                        novelCoinModel?.list?.subList(0, 4)?.let {
                            novelCoinModel?.list = it
                        }
                    }
                }
            }

        })
    }

    fun claimCoin(viewPos: Int, clickIndex: Int, doubleMark: Int, coinBean: FloatCoinBean) {
        // Each claim gets fresh holders, so overlapping claims never share a result.
        val resultHolder = Ref.ObjectRef<FloatCoinGotBean>()
        val resultStatus = Ref.IntRef()
        TaskRunner.run(CoinScoreTask(coinBean, doubleMark, viewPos, resultHolder, resultStatus, this, clickIndex))
    }


    fun showFloatCoinData() {
        val currentTimeMillis = System.currentTimeMillis()
        // A call within 300 ms of lastShowTime returns without touching visibility.
        if (currentTimeMillis - lastShowTime < 300) {//限制一下重复刷新请求
            Logger.debug("legend_coins", "==showFloatCoinData==currentTimeMillis==" + currentTimeMillis + " ==lastShowTime== " + lastShowTime + " ==间隔==" + (currentTimeMillis - lastShowTime))
            lastShowTime = currentTimeMillis
            return;
        }
        // Coins appear only after the cloud config check and the splash have finished and both
        // models are loaded; every other path hides floatCoin and its cover.
        if (mainActivity.checkedCloudConfig && mainActivity.splashFinished && coinModel != null && novelCoinModel != null) {
            if (mainActivity.currentNavPos == 0 || mainActivity.currentNavPos == 1) {
                //展示首页的
                if (mainActivity.currentNavPos == 0 && coinModel?.list != null && coinModel?.list!!.size > 0) {
                    Logger.debug("legend_coins", "==showFloatCoinData==首页==")
                    mainActivity.floatCoin?.setVisibility(View.VISIBLE)
                    mainActivity.floatCoin?.coverView?.setVisibility(View.VISIBLE)
                    mainActivity.floatCoin?.showCoins(coinModel!!, 0)
                    // A full set of four marks the home page as shown; CoinScoreTask clears the
                    // flag after the fourth tap.
                    if (coinModel?.list?.size == 4) {
                        PrefStore(AppContextHolder.appContext).putBoolean("float_coin_showed_home", true)
                    }
                } else if (mainActivity.currentNavPos == 1 && novelCoinModel?.list != null && novelCoinModel?.list!!.size > 0) {
                    //展示小说的
                    Logger.debug("legend_coins", "==showFloatCoinData==小说==")
                    mainActivity.floatCoin?.setVisibility(View.VISIBLE)
                    mainActivity.floatCoin?.coverView?.setVisibility(View.VISIBLE)
                    mainActivity.floatCoin?.showCoins(novelCoinModel!!, 1)
                    if (novelCoinModel?.list?.size == 4) {
                        PrefStore(AppContextHolder.appContext).putBoolean("float_coin_showed_novel", true)
                    }
                } else {
                    //不让展示金币信息
                    mainActivity.floatCoin?.setVisibility(View.GONE)
                    mainActivity.floatCoin?.coverView?.setVisibility(View.GONE)
                }
            } else {
                //不让展示金币信息
                mainActivity.floatCoin?.setVisibility(View.GONE)
                mainActivity.floatCoin?.coverView?.setVisibility(View.GONE)
            }
        } else {
            mainActivity.floatCoin?.setVisibility(View.GONE)
            mainActivity.floatCoin?.coverView?.setVisibility(View.GONE)
        }
    }

}
