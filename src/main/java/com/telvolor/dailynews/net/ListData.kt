/*
 * Generic list payload inside ResponseListData; items stays null when absent from the JSON.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep

@Keep
data class ListData<T>(
    val items: List<T>?,
    val have_next: Boolean
)
