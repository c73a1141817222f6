/*
 * Groups a card, its transit flag and an issuer type that may be null.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import com.lorriria.sdk.nfc.restricted.domain.model.DigitalCard

data class TapDataUiState(
    val isTransitTransaction: Boolean,
    val card: DigitalCard,
    val cardIssuerType: CardIssuerType?
)
