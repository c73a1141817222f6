/*
 * Request body for activating a digital card, which Gson serializes under the snake_case keys
 * given in each @SerializedName annotation.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName

data class CardActivationRequest(
    @SerializedName("flow")
    val flow: String,
    @SerializedName("digital_card_id")
    val digitalCardId: String,
    @SerializedName("activation_code")
    val activationCode: String,
    @SerializedName("card_arts")
    val cardArts: CardResourceIds?
)
