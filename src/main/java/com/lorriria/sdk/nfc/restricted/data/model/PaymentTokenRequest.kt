/*
 * Gathers a digital card id, wallet id, access token and a PaymentFilter for a token request; Gson
 * writes the filter as an object under payment_filter.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class PaymentTokenRequest(
    @SerializedName("digital_card_id")
    val digitalCardId: String,

    @SerializedName("wallet_id")
    val walletId: String,

    @SerializedName("access_token")
    val thalesAccessToken: String,

    @SerializedName("payment_filter")
    val paymentFilter: PaymentFilter,
) {
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZd"))
        append(digitalCardId)
        append(StringDecoder.decode("GCZI"))
        append(walletId)
        append(StringDecoder.decode("GCZv"))
        append(thalesAccessToken)
        append(StringDecoder.decode("GCZr"))
        // This inserts PaymentFilter's own toString, so the amount appears with its decoded label
        // inside this text.
        append(paymentFilter)
        append(')')
    }
}
