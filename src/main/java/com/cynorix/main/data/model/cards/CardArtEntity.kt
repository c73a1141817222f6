/*
 * Stores a card id with a nullable image and a nullable ttl number; toString writes a missing
 * image or ttl as null.
 */
package com.cynorix.main.data.model.cards

import app.strings.StringDecoder

data class CardArtEntity(
    val cardId: String,
    val image: String?,
    val ttl: Long?
) {
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("GzyD")).append(cardId).append(StringDecoder.decode("GzyM"))
            .append(image).append(StringDecoder.decode("GzyY")).append(ttl).append(')').toString()
}
