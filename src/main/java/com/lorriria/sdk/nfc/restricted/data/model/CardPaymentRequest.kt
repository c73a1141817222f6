/*
 * Carries a payment request for a card: its id, source, CVV, wallet id and a DeviceInfo that Gson
 * writes as a nested object under device_data.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class CardPaymentRequest(
    @SerializedName("card_id")
    val cardId: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("cvv")
    val cvv: String,

    @SerializedName("device_data")
    val deviceData: DeviceInfo,

    @SerializedName("wallet_id")
    val walletId: String
){
    /**
     * Each value follows its decoded label in declaration order, and a closing parenthesis ends
     * the text.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZl"))
        append(cardId)
        append(StringDecoder.decode("GCZ2"))
        append(source)
        append(StringDecoder.decode("GCZ4"))
        append(cvv)
        append(StringDecoder.decode("GCZ1"))
        // This inserts DeviceInfo's own toString, so the device's labelled fields appear inside
        // this text.
        append(deviceData)
        append(StringDecoder.decode("GCZ9"))
        append(walletId)
        append(')')
    }
}
