/*
 * Handles the reply to a finished reward task. On code 200 it passes the response to
 * onRequestFinish on the main thread. It then queues onRequestFinishResumed with the reward type
 * and task id, which runs only once the activity is resumed. Replies with any other code are
 * ignored.
 */
package com.telvolor.dailynews.business.reward

import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.functions.Consumer
import com.telvolor.dailynews.net.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestFinishConsumer<T : Any> (private val view: RewardBoxView1, private val rewardType: Int, private val taskId: Int) :
    Consumer<T> {

    override fun accept(value: T) {
        if ((value as ResponseData<*>).code == 200) {
            val view = view
            val scope = view.mActivity.lifecycleScope
            scope.launch(Dispatchers.Main) {
                view.onRequestFinish(value)
            }
            val scopeChild = view.mActivity.lifecycleScope
            scopeChild.launchWhenResumed {
                view.onRequestFinishResumed(rewardType, taskId)
            }
        }
    }
}
