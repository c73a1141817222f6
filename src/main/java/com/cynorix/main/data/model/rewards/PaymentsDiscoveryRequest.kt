/*
 * Holds a QR string and an amount, which Gson maps to the JSON keys qr and amount.
 */
package com.cynorix.main.data.model.rewards

import com.google.gson.annotations.SerializedName

data class PaymentsDiscoveryRequest(
    @SerializedName("qr")
    val qr: String,

    @SerializedName("amount")
    val amount: Double
)
