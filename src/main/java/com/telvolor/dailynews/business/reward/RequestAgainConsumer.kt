/*
 * Handles the reply to a repeat video-reward request. A ResponseData with code 200 goes to
 * onRequestFinishAgain on the main thread through the activity's lifecycleScope. Any other code
 * resets the box. A value that is not a ResponseData throws ClassCastException.
 */
package com.telvolor.dailynews.business.reward

import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.functions.Consumer
import com.telvolor.dailynews.net.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestAgainConsumer<T : Any> (private val view: RewardBoxView1) : Consumer<T> {

    override fun accept(value: T) {
        if ((value as ResponseData<*>).code == 200) {
            val view = view
            val scope = view.mActivity.lifecycleScope
            scope.launch(Dispatchers.Main) {
                view.onRequestFinishAgain(value)
            }
        } else {
            view.resetBox()
        }
    }
}
