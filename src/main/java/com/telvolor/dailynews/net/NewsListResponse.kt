/*
 * One batch of news items plus a have_next flag; list is nullable and mutable.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsListResponse(val list: MutableList<NewsItem>?,
                            @SerializedName("have_next") val haveNext: Boolean)
