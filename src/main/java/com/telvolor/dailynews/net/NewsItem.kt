/*
 * One parsed news entry with its covers; publishTimestamp reads the JSON key publish_timestamp.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsItem(
    val title: String?,
    val id: String,
    val covers: List<Cover>,
    val summary: String,
    @SerializedName("publish_timestamp") val publishTimestamp: Long,
    var type: Int = 0
)
