/*
 * Carries the fields for a bank token request, which Gson maps to the snake_case keys in the
 * annotations; only bankId may be null.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class BankTokenRequest(
    @SerializedName("digital_card_id")
    val digitalCardId: String,
    @SerializedName("wallet_id")
    val walletId: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("bank_id")
    val bankId: String?
){
    /**
     * Decoded labels alternate with the four values in declaration order, and a closing
     * parenthesis ends the text; a null bankId appears as null.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZ8"))
        append(digitalCardId)
        append(StringDecoder.decode("GCZH"))
        append(walletId)
        append(StringDecoder.decode("GCZQ"))
        append(accessToken)
        append(StringDecoder.decode("GCZa"))
        append(bankId)
        append(')')
    }
}
