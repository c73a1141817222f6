/*
 * Pairs a card id with an optional CVV and gives it a labelled text form.
 */
package com.lorriria.sdk.nfc.restricted.data.database.model

import app.strings.StringDecoder

data class CardCredentials(
    val cardId: String,
    val cvv: String?
){
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCuT"))
        append(cardId)
        append(StringDecoder.decode("GCuu"))
        // A null cvv is appended as the text null.
        append(cvv)
        append(')')
    }
}
