/*
 * Defers one call until run: the stored arguments and selector are fixed at construction, and run
 * picks a static helper by the selector, casting each argument to that helper's parameter type.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import android.widget.ImageView

import com.my.target.v9_2
import com.my.target.x9_2
import com.yandex.mobile.ads.impl.ai0
import com.yandex.mobile.ads.impl.fu
import com.yandex.mobile.ads.impl.li0
import com.yandex.mobile.ads.impl.oe0

import kotlin.jvm.internal.Ref

/** Runs one of several deferred actions, chosen by [n], with the four stored arguments. */
class g0_2(
    @JvmField val t: Any?,
    @JvmField val u: Any?,
    @JvmField val v: Any?,
    @JvmField val w: Any?,
    @JvmField val n: Int
) : Runnable {
    override fun run() {
        // Selectors other than 0, 1 or 2, negatives included, reach the last branch; a wrongly
        // typed argument throws ClassCastException, while null passes through the nullable casts.
        when (n) {
            0 -> q_2.a_2.a(
                this.t as q_2.a_2?,
                this.u as q_2?, this.v as j_2?, this.w as m?
            )

            1 -> x9_2.a(
                this.t as x9_2?,
                this.u as v9_2?, this.v as Map<*, *>?, this.w as Context?
            )

            2 -> fu.d(
                this.t as Ref.ObjectRef<*>?,
                this.u as fu?, this.v as String?, this.w as ImageView?
            )

            else -> li0.a_2.b(
                this.t as li0.a_2?,
                this.u as li0?, this.v as oe0?, this.w as ai0?
            )
        }
    }
}
