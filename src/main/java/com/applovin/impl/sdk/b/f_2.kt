package com.applovin.impl.sdk.b

import android.content.DialogInterface
import com.telvolor.dailynews.business.SettingActivity
import com.vungle.ads.internal.presenter.NativeAdPresenter
import kotlin.jvm.internal.Ref.IntRef

/**
 * Click listener that hands the click to one of several handlers, chosen by [n].
 */
class f_2(@JvmField val t: Any, @JvmField val n: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (n) {
            0 -> b_2.f(t as Runnable, dialog, which)
            1 -> SettingActivity.onAdSwitchSelected(t as IntRef, dialog, which)
            else -> NativeAdPresenter.b(t as NativeAdPresenter, dialog, which)
        }
    }
}
