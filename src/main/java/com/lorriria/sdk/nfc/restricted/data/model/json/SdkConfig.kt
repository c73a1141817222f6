/*
 * Root SDK configuration parsed by Gson, nesting connection, transaction-history and wallet
 * settings as typed objects under their JSON keys.
 */
package com.lorriria.sdk.nfc.restricted.data.model.json

import com.google.gson.annotations.SerializedName

class SdkConfig(
    @SerializedName("version")
    val version: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("mgConnectionConfig")
    val mgConnectionConfig: ConnectionConfig,
    @SerializedName("mgTransactionHistoryConfig")
    val mgTransactionHistoryConfig: TransactionHistoryConfig,
    @SerializedName("mgWalletConfig")
    val mgWalletConfig: WalletConfig,
)
