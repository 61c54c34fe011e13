package com.telvolor.dailynews.business.reward

import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.NativeAd
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import san.bi.setErrorMessage
import san.adview.toString

/**
 * kind chooses the action. 0 refreshes a RewardBoxView1, and 1 to 6 each pass target to a fixed
 * static call. Any other kind takes the last branch. target must match the cast for its kind, or
 * run throws ClassCastException.
 */
internal class TaskRunnable(val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as RewardBoxView1
                view.refreshBox()
            }
            1 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            2 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            3 -> ShowOperationState.c(target as ShowOperationState)
            4 -> NativeAd.b.e(target as NativeAd)
            5 -> DivLineHeightTextView.c(target as DivLineHeightTextView)
            6 -> setErrorMessage.f(target as setErrorMessage)
            else -> toString.m(target as toString)
        }
    }
}
