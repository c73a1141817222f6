/*
 * Identifies a card's network by comparing its cardIssuer string exactly and case-sensitively with
 * the typeName of the AMEX, MASTER or VISA issuer type; any other value makes all three checks
 * false.
 */
package com.lorriria.sdk.nfc.restricted.utils

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.model.CardIssuerType

object CardIssuerChecks {

    fun isAmex(cardEntity: CardEntity): Boolean=cardEntity.cardIssuer==CardIssuerType.AMEX.typeName

    fun isMastercard(cardEntity: CardEntity): Boolean=cardEntity.cardIssuer==CardIssuerType.MASTER.typeName

    fun isVisa(cardEntity: CardEntity): Boolean=cardEntity.cardIssuer==CardIssuerType.VISA.typeName
}
