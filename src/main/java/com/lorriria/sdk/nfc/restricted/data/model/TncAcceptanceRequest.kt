/*
 * Pairs a correlation id with a tnc value, which Gson serializes under correlation_id and tnc.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class TncAcceptanceRequest(
    @SerializedName("correlation_id") val correlationId: String,
    @SerializedName("tnc") val tnc: String
){
    /**
     * Appends both values after their decoded labels and closes with a parenthesis.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZtf"))
        append(correlationId)
        append(StringDecoder.decode("GCZtt"))
        append(tnc)
        append(')')
    }
}
