package com.telvolor.dailynews.business.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive

/**
 * Counts down from [total] to 0, one step per second, reporting each value to [onTick].
 * [onFinish] is only called while [scope] is still active.
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: () -> Unit,
    onFinish: () -> Unit,
): Job {
    return flow {
        for (remainingTime in total downTo 0) {
            emit(remainingTime)
            delay(1000)
        }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        if (scope.isActive) {
            onFinish.invoke()
        }
    }.onEach {
        onTick.invoke(it)
    }.launchIn(scope)
}
