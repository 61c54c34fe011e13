package com.telvolor.dailynews.business

import android.content.Context
import analytics.EventCollector

/**
 * The Me tab's click reports: the event, by default click_ve, with the page value pve_cur.
 */
object BaseUtils {
    @JvmStatic
    fun itemA(iContext: Context, itemId: String = "click_ve", pve_cur: String) {
        EventCollector.collect(iContext, itemId, hashMapOf("pve_cur" to pve_cur))
    }
}
