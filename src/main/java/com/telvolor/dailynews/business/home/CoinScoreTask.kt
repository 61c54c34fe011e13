/*
 * Claims one floating coin from the server and updates the coin strip. TaskRunner calls execute,
 * which posts the coin's type, task id, id and double mark through NewsApi and writes the response
 * and its status into the Ref holders created by claimCoin. callback then reads those holders. A
 * status of 1 with doubleMark 0 removes the coin's bean and view and rebinds the remaining coins,
 * and any other status shows the server message as a toast.
 */
package com.telvolor.dailynews.business.home

import app.AppContextHolder
import com.telvolor.dailynews.business.model.FloatCoinBean
import com.telvolor.dailynews.business.model.FloatCoinGotBean
import com.telvolor.dailynews.business.net.NewsApi
import com.telvolor.dailynews.business.net.NewsNetFacade
import com.telvolor.dailynews.widget.CoinBeanClickListener
import com.talnero.net.rmframework.client.MobileClientException
import kotlin.jvm.internal.Ref
import service.ServiceLocator
import task.TaskRunner
import toast.ToastUtil
import util2.Logger
import util2.PrefStore

class CoinScoreTask : TaskRunner.AsyncTask2 {
    val coinBean: FloatCoinBean;
    val doubleMark: Int;
    val viewPos: Int;
    val resultHolder: Ref.ObjectRef<FloatCoinGotBean>;
    /**
     * An IntRef starts at 0, so a null response or a thrown execute leaves the status unequal to 1
     * and callback takes the toast branch; the exception argument itself is not read.
     */
    val resultStatus: Ref.IntRef;
    val owner: HomeCoinController;
    val clickIndex : Int;

    constructor(coinBean: FloatCoinBean, doubleMark: Int, viewPos: Int, resultHolder: Ref.ObjectRef<FloatCoinGotBean>, resultStatus: Ref.IntRef,owner: HomeCoinController,clickIndex : Int) {
        this.coinBean = coinBean;
        this.doubleMark = doubleMark;
        this.viewPos = viewPos;
        this.resultHolder = resultHolder;
        this.resultStatus = resultStatus;
        this.owner = owner;
        this.clickIndex = clickIndex;
    }

    override fun callback(e: Exception?) {
        Logger.debug("legend_coins", "==getCoinScore==" + resultStatus.element + "==viewPos==" + viewPos + " ==double=== " + doubleMark + " ==page_name " + owner.pageName+" ==clickIndex== "+clickIndex);
        if (resultStatus.element == 1) {
            //成功了，把这条删除掉
            if (doubleMark == 0) {
                val floatCoin = owner.mainActivity.floatCoin
                if (floatCoin != null) {
                    Logger.debug("legend_coins", "==getCoinScoreSuccess==getScoreSuccess==viewPos==" + viewPos + "==childCount=" + floatCoin.coinContainer.childCount)
                    floatCoin.prepareCoinRemoval()
                    floatCoin.coinList.remove(coinBean)
                    // viewPos has to be the child index of the tapped coin's view, or a different
                    // coin view is removed.
                    floatCoin.coinContainer.removeViewAt(viewPos)
                    // Rebind the remaining coins to their new positions
                    for (index in 0 until floatCoin.coinList.size) {
                        val bean = floatCoin.coinList[index]
                        // Each listener holds its index, so after index 1 of four is removed, the
                        // coins that were at 2 and 3 would otherwise still report those old
                        // positions.
                        floatCoin.coinContainer.getChildAt(index).setOnClickListener(CoinBeanClickListener(floatCoin, bean, index))
                    }
                }
                Logger.debug("legend_coins", "==getCoinScoreSuccess==展示双倍弹窗")

                // On the fourth tap, this clears the page's shown flag, which showFloatCoinData
                // sets when all four coins appear.
                if (clickIndex == 4) {
                    if (owner.pageName == "news") {
                        PrefStore(AppContextHolder.appContext).putBoolean("float_coin_showed_home", false)
                    } else {
                        PrefStore(AppContextHolder.appContext).putBoolean("float_coin_showed_novel", false)
                    }
                }
            }
        } else {//提醒吐司框
            ToastUtil.show(1, resultHolder.element?.getMessage())
        }
        return
    }

    @Throws(MobileClientException::class)
    override   fun execute(){
        val map = HashMap<String, Any>();
        map["taskType"] = coinBean.subType
        map["taskId"] = coinBean.taskId
        map["id"] = coinBean.id
        map["dmark"] = doubleMark
        Logger.debug("legend_coins", "==getCoinScore====viewPos==" + viewPos + " ==double " + doubleMark + "==taskType== " + coinBean.subType + "== id " + coinBean.id + "==taskId=" + coinBean.taskId)
        val code = NewsNetFacade.defaultCode
        // Fails with code -1005 when no NewsApi service is registered, before any request is made.
        val newsApi = ServiceLocator.getInstance().getService(NewsApi::class.java) ?: throw MobileClientException(-1005,"CoinsList is null!")
        resultHolder.element = newsApi.finishFloatCoin(map)
        if (resultHolder.element != null) {
            resultStatus.element = resultHolder.element!!.getStatus()
        }
    }


}
