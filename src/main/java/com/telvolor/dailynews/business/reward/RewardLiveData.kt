/*
 * Holds one process-wide String LiveData, which RewardFragment observes and routes to RewardToJs.
 */
package com.telvolor.dailynews.business.reward

import androidx.lifecycle.MutableLiveData

object RewardLiveData {

    @JvmField
    val rewardLiveData: MutableLiveData<String> = MutableLiveData()

}
