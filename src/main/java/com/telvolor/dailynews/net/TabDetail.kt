/*
 * Tab list plus a country string, read from the JSON keys tab_list and country.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TabDetail(
    @SerializedName("tab_list") val tabList: List<TabItem>,
    @SerializedName("country") val country: String
)
