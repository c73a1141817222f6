/*
 * Links a card id to a wallet id, both required, which Gson serializes as card_id and wallet_id.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class CardWalletRequest(
    @SerializedName("card_id")
    val cardId: String,

    @SerializedName("wallet_id")
    val walletId: String
){
    /**
     * Appends both ids after their decoded labels, then a closing parenthesis.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZX"))
        append(cardId)
        append(StringDecoder.decode("GCZ3"))
        append(walletId)
        append(')')
    }
}
