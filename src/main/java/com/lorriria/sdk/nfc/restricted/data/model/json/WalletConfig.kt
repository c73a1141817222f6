/*
 * Gson-mapped holder for the walletProviderId string nested inside SdkConfig.
 */
package com.lorriria.sdk.nfc.restricted.data.model.json

import com.google.gson.annotations.SerializedName

class WalletConfig(
    @SerializedName("walletProviderId")
    val walletProviderId: String
)
