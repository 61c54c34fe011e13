/*
 * Process-wide observable page name; @JvmField exposes it as a static Java field.
 */
package com.telvolor.dailynews.business.home

import androidx.lifecycle.MutableLiveData

object HomeLiveData {
    @JvmField
    val pageNameData: MutableLiveData<String> = MutableLiveData()
}
