/*
 * Gson-mapped holder for one string, connectionUrl, nested inside SdkConfig.
 */
package com.lorriria.sdk.nfc.restricted.data.model.json

import com.google.gson.annotations.SerializedName

class TransactionHistoryConfig(
    @SerializedName("connectionUrl")
    val connectionUrl: String,
)
