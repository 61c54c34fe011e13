/*
 * Forwards a dialog click and its button index to a handler picked by n: 0 calls b_2.b, any other
 * value calls SettingActivity.onApiTypeSelected, each with t cast to the type it needs.
 */
package com.applovin.impl.sdk.b

import android.content.DialogInterface
import com.telvolor.dailynews.business.SettingActivity
import kotlin.jvm.internal.Ref.IntRef

class g_2(@JvmField val t: Any, @JvmField val n: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (n) {
            0 -> b_2.b(t as b_2, dialog, which)
            else -> SettingActivity.onApiTypeSelected(t as IntRef, dialog, which)
        }
    }
}
