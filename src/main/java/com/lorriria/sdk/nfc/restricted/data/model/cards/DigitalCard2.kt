/*
 * Holds a digital card's id and validity flag, both defaulted, nested in Card under
 * "digital_card".
 */
package com.lorriria.sdk.nfc.restricted.data.model.cards

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class DigitalCard2(
    @SerializedName("id") val id: String = StringDecoder.decode("GCmw"),
    @SerializedName("valid") val valid: Boolean = false
)
