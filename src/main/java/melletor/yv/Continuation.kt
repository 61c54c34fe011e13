/*
 * Declares a continuation whose resumeWith accepts an untyped result.
 */
package melletor.yv

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
