/*
 * Tab fetch payload; a null detail makes getTabList throw.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TabResponse(
    val detail: TabDetail?,
    @SerializedName("have_next") val haveNext: Boolean
)
