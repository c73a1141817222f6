/*
 * Holds Gson-mapped server connection settings; every value, including timeout, retry count and
 * retry interval, stays a String.
 */
package com.lorriria.sdk.nfc.restricted.data.model.json

import com.google.gson.annotations.SerializedName

class ConnectionConfig(
    @SerializedName("url")
    val url: String,
    @SerializedName("timeout")
    val timeout: String,
    @SerializedName("readTimeout")
    val readTimeout: String,
    @SerializedName("retryCount")
    val retryCount: String,
    @SerializedName("retryInterval")
    val retryInterval: String,
)
