/*
 * Gson request body that pairs a digital card with a wallet under the snake_case keys in
 * @SerializedName.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName

data class DigitalCardWalletRequest(
    @SerializedName("digital_card_id")
    val digitalCardId: String,
    @SerializedName("wallet_id")
    val walletId: String
)
