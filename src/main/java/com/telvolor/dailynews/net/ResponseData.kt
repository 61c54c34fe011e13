/*
 * Generic response envelope holding result_code, a typed data payload, a timestamp and an optional
 * msg.
 */
package com.telvolor.dailynews.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseData<T>(
    @JvmField
    @SerializedName("result_code")
    var code: Int,

    @JvmField
    @SerializedName("data")
    var data: T,

    @SerializedName("timestamp")
    var timestamp: Long?
) {
    /** The server's message for a refused request. */
    @JvmField
    @SerializedName("msg")
    var msg: String? = null

    /**
     * Only a result_code of exactly 200 counts as success; 201 or 500 both return false.
     */
    fun isSuccess(): Boolean = code == 200
}
