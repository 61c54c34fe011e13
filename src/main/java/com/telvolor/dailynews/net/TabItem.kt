/*
 * One tab: a title and a seq number, matched by property name.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep

@Keep
data class TabItem(val title: String, val seq: Int)
