/*
 * Request body that pairs a qr string with an amount, sent under the keys "qr" and "amount".
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName

data class InstallmentsRequest(
    @SerializedName("qr") val qr: String,
    @SerializedName("amount") val amount: Double,
)
