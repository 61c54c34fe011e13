/*
 * Defers one call until run: three untyped arguments and a selector are stored at construction,
 * and run dispatches on the selector, casting the arguments to the target's parameter types. Most
 * branches hand all three arguments to a static helper. A few act directly, such as resetting and
 * reloading a builder's field or completing a retrofit callback. The selector is the second
 * constructor parameter, not the last.
 */
package com.applovin.exoplayer2.m

import android.app.Activity
import android.content.Context

import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.exoplayer2.h0_2
import com.google.android.exoplayer2.q0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.Utils
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.o9_2
import com.my.target.x9_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import retrofit2.h_2

import san.s.onClick
import san.v.getErrorMessage

/** Runs one of several deferred actions, chosen by [n_3], with the three stored arguments. */
class r_2(
    @JvmField val t: Any?,
    @JvmField val n_3: Int,
    @JvmField val u: Any?,
    @JvmField val v: Any?
) : Runnable {
    override fun run() {
        // Selectors outside 0 through 11, negatives included, reach the last branch.
        when (n_3) {
            0 -> n.a_2.i(
                this.t as n.a_2?,
                this.u as com.applovin.exoplayer2.v_2?, this.v as com.applovin.exoplayer2.c.h_2?
            )

            1 -> com.applovin.impl.mediation.d.b_2.a(
                this.t as com.applovin.impl.mediation.d.b_2?,
                this.u as com.applovin.impl.mediation.b.h_2?,
                this.v as com.applovin.impl.mediation.b.g_2.a_2?
            )

            2 -> com.applovin.impl.privacy.a.i_2.c(
                this.t as com.applovin.impl.privacy.a.i_2?,
                this.u as com.applovin.impl.privacy.a.e_2?, this.v as Activity?
            )

            3 -> com.applovin.impl.sdk.network.f_2.a(
                this.t as com.applovin.impl.sdk.network.f_2?,
                this.u as com.applovin.impl.sdk.network.h_2?, this.v as AppLovinPostbackListener?
            )

            // These casts are non-null, so a null t or u throws instead of being passed on; u is
            // converted with f before it is handed over alongside v.
            4 -> (this.t as q0_2).c
                .C(
                    (this.u as ImmutableList.a_2<*>).f(),
                    this.v as r3.o_2.b_2?
                )

            5 -> {
                val builder = this.t as j4.k_2.a_2
                val h0 = this.u as h0_2?
                val g = this.v as w2.g_2?
                val k = builder.b
                // k is read once, so j and then i act on the same object, in that order.
                k.j()
                k.i(h0, g)
            }

            6 -> Utils.e(
                this.t as Callable<*>?,
                this.u as Executor?,
                this.v as TaskCompletionSource<*>?
            )

            // Non-null casts: a null data or binder argument throws before J is called.
            7 -> (this.t as o9_2).J(
                this.u as AdapterNativeAdData,
                this.v as AdapterNativeAdViewBinder
            )

            8 -> x9_2.b(
                this.t as x9_2?,
                this.u as String?, this.v as Context?
            )

            9 -> com.my.tracker.obfuscated.q0_2.b(
                this.t as com.my.tracker.obfuscated.q0_2?,
                this.u as String?, this.v as String?
            )

            10 -> SdkProperties.a(
                this.t as IUnityAdsInitializationListener?,
                this.u as UnityAds.UnityAdsInitializationError?, this.v as String?
            )

            11 -> {
                // The callback receives the enclosing call, reached through this$0, in both
                // outcomes, not this wrapper.
                val callImpl = this.t as h_2.a_2.a
                val callback = this.u as retrofit2.d_2
                val response = this.v as retrofit2.u_2?
                val outerCall = callImpl.`this$0`
                // Cancellation is checked when this runs, not when the response arrived. A call
                // cancelled in between gets onFailure with an IOException whose message is
                // "Canceled" instead of the response. t must be non-null here, or !! throws.
                if (outerCall.t!!.isCanceled) {
                    callback.onFailure(outerCall, IOException("Canceled"))
                } else {
                    callback.onResponse(outerCall, response)
                }
            }

            else -> getErrorMessage.a(this.t as String?, this.u as Context?, this.v as onClick?)
        }
    }
}
