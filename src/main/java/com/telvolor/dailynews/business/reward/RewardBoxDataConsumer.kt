/*
 * Unwraps a response and passes its data to updateTaskData as a nullable RewardBoxTaskRsp. A value
 * that is not a ResponseData, or data of another non-null type, throws ClassCastException.
 */
package com.telvolor.dailynews.business.reward

import com.example.framework_login.me.autotask.RewardBoxTaskRsp
import com.telvolor.dailynews.net.ResponseData
import io.reactivex.rxjava3.functions.Consumer

internal class RewardBoxDataConsumer<T : Any> (private val view: RewardBoxView1) : Consumer<T> {

    override fun accept(value: T) {
        view.updateTaskData((value as ResponseData<*>).data as RewardBoxTaskRsp?)
    }
}
