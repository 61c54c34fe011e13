/*
 * Result handlers that RewardBoxView1 forwards video responses to. Each ends in a toast, a state
 * update, or an again-dialog, and the coin display is reloaded through RewardToJs.
 */
package com.telvolor.dailynews.business.reward

import com.example.framework_login.me.autotask.WatchRewardVideoRsp
import com.telvolor.dailynews.net.ResponseData
import com.telvolor.dailynews.widget.RewardBoxAgainDialog

internal fun RewardBoxView1.requestFinishWatchResult(rsp: ResponseData<WatchRewardVideoRsp>) {
    handleWatchResult(rsp.data)
}

internal fun RewardBoxView1.requestFinishAgainDialog(taskId: Int, rewardCoins: Int) {
    // Reloads the coin display before the again-dialog opens; the dialog can't be cancelled, so it
    // closes only through its button listener.
    RewardToJs.getInstance().evaluateJs("javascript:reloadCoin()")
    var againDialog = RewardBoxAgainDialog()
    againDialog.setCancelable(false)
    againDialog.onClickBtn(RewardBoxAgainListener(this, taskId))
    againDialog.initData(rewardCoins)
    againDialog.show(mActivity.supportFragmentManager, "reward_again_dialog")
}

internal fun requestFinishAgainResult(it: ResponseData<WatchRewardVideoRsp>, rewardBoxView1: RewardBoxView1) {
    // A missing task shows the request-failure toast, and any other result shows the
    // finish-failure toast. Both paths then reload the coin display.
    if (it.data?.task == null) {
        rewardBoxView1.showRequestFailToast()
    } else {
        rewardBoxView1.showFinishFailToast()
    }
    RewardToJs.getInstance().evaluateJs("javascript:reloadCoin()")
}
