package coroutines

import com.google.android.play.core.assetpacks.a1_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.b_2

// Resumes the intercepted continuation with Unit. A failure is reported to completion and then rethrown.
// A successful Result<Unit> is passed as the bare Unit value.
public fun Continuation<Unit>.resumeUnit(completion: Continuation<*>) {
    // The failure is passed to completion first and then rethrown, so both completion and the
    // direct caller observe it.
    try {
        a1_2.i2(null, Unit, b_2.H(this))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

// Creates the coroutine for this block and resumes it the same way as resumeUnit.
public fun <T> (suspend (T) -> Unit).startSafely(arg: T, completion: Continuation<Unit>) {
    // Same failure handling as resumeUnit: completion receives the error before it propagates to
    // the caller.
    try {
        a1_2.i2(null, Unit, b_2.H(b_2.v(this, arg, completion)))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
