/*
 * Maps a data-layer Card to a domain CardEntity by constructor position, so the argument order
 * must match CardEntity's, and each nullable text field falls back to one shared decoded default.
 */
package com.lorriria.sdk.nfc.restricted.data.repository

import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.data.model.cards.Card
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity

fun Card.toCardEntity(): CardEntity = CardEntity(
    cardId,
    bin,
    lastDigits,
    expiry,
    cardIssuer,
    cardBrand,
    bank ?: StringDecoder.decode("GCdG"),
    expired,
    cardType,
    from ?: StringDecoder.decode("GCdG"),
    category ?: StringDecoder.decode("GCdG"),
    segment ?: StringDecoder.decode("GCdG"),
    cardAccountId ?: StringDecoder.decode("GCdG"),
    isFavourite,
    cardColor,
    bankLogo ?: StringDecoder.decode("GCdG"),
    issuerLogo,
    issuerBackgroundLogo,
    cvvType ?: StringDecoder.decode("GCdG"),
    digitalCardInfo?.idText ?: StringDecoder.decode("GCdG")
)
