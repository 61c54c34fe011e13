/*
 * Packs a deferred call into one Runnable: a kind number picks the branch, and target and argument
 * are untyped values that the branch casts to the types it needs. Callers must pair each kind with
 * a matching target and argument, because a mismatch shows up as a ClassCastException only when
 * run executes, not when the object is built. Most branches forward straight to one method of the
 * target's library, while a few carry their own logic, such as ad show counting, codec start
 * gating and job completion. No state is kept between runs beyond the three fields.
 */
package dispatch

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.media.MediaCodec
import com.ad.database.entity.AdShowData
import com.applovin.exoplayer2.l.w_2
import com.applovin.exoplayer2.m.n
import com.applovin.exoplayer2.m.o_2
import com.applovin.impl.adview.q_2
import com.applovin.impl.sdk.ad_2
import com.applovin.impl.sdk.m
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.y0_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.sdk.controller.t_2
import com.my.target.e2_2
import com.my.tracker.obfuscated.q0_2
import com.telvolor.common.base.BaseActivity
import com.telvolor.dailynews.business.reward.RewardToJs
import com.telvolor.dailynews.business.reward.wall.RewardItem
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.vungle.ads.internal.load.BaseAdLoader
import j3.f_2
import j4.k_2
import j4.l
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

// Runs one of several deferred callbacks, selected by kind, on target with argument.
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Work happens inline on whatever thread executes this Runnable, with no thread switch of its
     * own.
     */
    override fun run() {
        // Kinds 0 to 28 have their own branches, and any other value, negative or above 28, goes
        // to the BaseAdLoader branch at the end.
        when (kind) {
            0 -> {
                val tracker = target as AdEventTracker
                val adUnitId = argument as String

                // The tracker's current showDate together with the ad unit id selects one counter
                // record.
                var data = tracker.adShowDao.find(tracker.showDate, adUnitId)

                // An existing record is incremented in place, so showTimes 3 becomes 4. A missing
                // record is created starting at 1, so the first show on a date counts as one.
                if (data != null) {
                    android.util.Log.e(
                        "AdDataHelp",
                        "=========更新次数=======" + data.showTimes + "=======当前=adUnitId==" + adUnitId
                    )
                    data.showTimes = data.showTimes + 1
                } else {
                    android.util.Log.e(
                        "AdDataHelp",
                        "=========初始化次数=======$adUnitId"
                    )
                    data = AdShowData().apply {
                        this.adUnitId = adUnitId
                        this.showDate = tracker.showDate
                        this.showTimes = 1
                    }
                }
                // Notification comes before save, so an exception thrown from onShowTimesUpdated
                // leaves the stored count unchanged.
                tracker.onShowTimesUpdated(data.showTimes, adUnitId)
                tracker.adShowDao.save(data)
            }
            1 -> com.applovin.exoplayer2.b.g_2.a_2.d(
                target as com.applovin.exoplayer2.b.g_2.a_2,
                argument as Exception
            )
            2 -> w_2.a(target as w_2, argument as w_2.b_2)
            3 -> n.a_2.j(target as n.a_2, argument as o_2)
            4 -> com.applovin.impl.adview.activity.b.a_2.e(
                target as com.applovin.impl.adview.activity.b.a_2,
                argument as String
            )
            5 -> q_2.e(target as q_2, argument as AppLovinAd)
            6 -> com.applovin.impl.mediation.debugger.ui.b.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.b.a_2,
                argument as Context
            )
            7 -> com.applovin.impl.privacy.a.c_2.h(
                target as com.applovin.impl.privacy.a.c_2,
                argument as Activity
            )
            8 -> ad_2.b(target as ad_2, argument as WeakReference<*>)
            9 -> m.a(target as m, argument as String)
            10 -> com.applovin.impl.sdk.nativeAd.e_2.a(
                target as com.applovin.impl.sdk.nativeAd.e_2,
                argument as AppLovinNativeAdImpl
            )
            11 -> com.applovin.impl.sdk.utils.m.B(
                target as AppLovinAdDisplayListener,
                argument as String
            )
            12 -> NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                target as NimbusMediationAdapter.NimbusAdapterAdViewListener,
                argument as AppLovinAd
            )
            13 -> {
                // Passing false to jobFinished tells JobScheduler that the job is done and should
                // not be rescheduled.
                val service: JobService = target as JobInfoSchedulerService
                service.jobFinished(argument as JobParameters, false)
            }
            14 -> {
                // The cast only checks the target's type, and the call below receives the message
                // alone.
                target as f0_2
                val message = argument as y0_2
                // The ExoPlaybackException is logged and then rethrown as the cause of a
                // RuntimeException, so callers of run receive an unchecked exception.
                try {
                    f0_2.b(message)
                } catch (e: ExoPlaybackException) {
                    i4.n.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            // Kinds 15 and 16 share a target type and differ only in which method of its b field
            // receives the argument.
            15 -> (target as com.google.android.exoplayer2.audio.a_2.a_3).b.b(argument as String)
            16 -> (target as com.google.android.exoplayer2.audio.a_2.a_3).b.k(argument as Exception)
            17 -> {
                val callback = target as f_2
                val codec = argument as MediaCodec?
                synchronized(callback.a) {
                    if (!callback.l) {
                        callback.k -= 1L
                        val pending = callback.k
                        // With k at 1, the decrement gives 0, so b is called and the codec is
                        // started. With k at 0, the decrement gives -1, so c gets a fresh
                        // IllegalStateException and the codec is not started. Any value still
                        // above zero after the decrement does nothing further.
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                callback.c(IllegalStateException())
                            } else {
                                callback.b()
                                // A null codec still triggers b, and only the start is skipped. On
                                // a failed start, an IllegalStateException is passed to c
                                // unchanged and any other exception is wrapped as its cause, so c
                                // always receives an IllegalStateException.
                                if (codec != null) {
                                    try {
                                        codec.start()
                                    } catch (e: IllegalStateException) {
                                        callback.c(e)
                                    } catch (e: Exception) {
                                        callback.c(IllegalStateException(e))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            18 -> (target as k_2.a_2).b.onVideoSizeChanged(argument as l)
            19 -> {
                val task = target as Runnable
                val latch = argument as CountDownLatch
                // The task finishes before the latch-based runnable is built and run. An exception
                // from the task means that runnable never runs.
                task.run()
                androidx.core.widget.a_2(latch, 15).run()
            }
            20 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as AdInfo)
            21 -> {
                val controller = target as t_2
                val value = argument as String
                // The message is built from the value and the controller's k(), then handed to the
                // controller's q0.
                val message = com.ironsource.sdk.controller.l.b_2(value, controller.k()).a()
                controller.q0.a(message)
            }
            22 -> com.monetization.ads.exo.drm.f_2.a_2.b(
                target as com.monetization.ads.exo.drm.f_2.a_2,
                argument as com.monetization.ads.exo.drm.f_2
            )
            23 -> com.my.target.e2_2.b(target as e2_2, argument as android.content.Context)
            24 -> com.my.tracker.obfuscated.a_2.a(target as com.my.tracker.obfuscated.a_2, argument as Activity)
            25 -> com.my.tracker.obfuscated.q0_2.a(target as q0_2, argument as List<Nothing>)
            26 -> com.telvolor.common.base.BaseActivity.makeToast(target as BaseActivity, argument as String)
            27 -> {
                // The target is only cast and never used, because the static call depends only on
                // the argument. A target of another type still throws ClassCastException.
                target as RewardToJs
                com.telvolor.dailynews.business.reward.RewardToJs.uploadClickTrack(argument as RewardItem)
            }
            28 -> com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.c(
                target as BiddingBaseManager,
                argument as BiddingSignals
            )
            else -> com.vungle.ads.internal.load.BaseAdLoader.a(
                target as BaseAdLoader,
                argument as com.vungle.ads.internal.load.a_2
            )
        }
    }
}
