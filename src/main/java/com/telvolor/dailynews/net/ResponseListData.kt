/*
 * Envelope like ResponseData, but data is a nullable ListData, and it has no msg or success check.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseListData<T>(
    @SerializedName("result_code")
    var code: Int,

    @SerializedName("data")
    var data: ListData<T>?,

    @SerializedName("timestamp")
    var timestamp: Long?
)
