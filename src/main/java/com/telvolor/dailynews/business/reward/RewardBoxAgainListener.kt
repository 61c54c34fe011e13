/*
 * Reacts to the repeat-reward dialog. Confirming installs a RewardLoadListener for the same view
 * and task id on the shared RewardVideoManager, sets its activity and shows the rewarded video for
 * the placement. Cancelling does nothing.
 */
package com.telvolor.dailynews.business.reward

import ad.manager.RewardVideoManager
import ad.AdHelper
import com.telvolor.dailynews.widget.RewardBoxAgainDialog

internal class RewardBoxAgainListener(
    private val view: RewardBoxView1,
    private val taskId: Int
) : RewardBoxAgainDialog.RewardBoxCallback {

    override fun onOk() {
        val view = view
        AdHelper.instance
        val listener = RewardLoadListener(view, taskId)
        val activity = view.mActivity
        val manager = RewardVideoManager.Holder.INSTANCE
        manager.listener = listener
        manager.activity = activity
        manager.showAd("YOUR_PLACEMENT_ID_3")
    }

    override fun onCancel() {
    }
}
