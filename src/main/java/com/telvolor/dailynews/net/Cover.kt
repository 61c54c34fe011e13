/*
 * Holds one cover of a news item: a key and a URL.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep

@Keep
data class Cover(val key: String, val url: String)
