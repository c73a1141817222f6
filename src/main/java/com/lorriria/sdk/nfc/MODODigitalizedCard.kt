package com.lorriria.sdk.nfc

/**
 * A reference to a digitalized card.
 * @property digitalCardId The id of the digitalized card
 * @property cardId The id of the card
 */
@Deprecated("Remove as soon as Acme app does not use it anymore.")
data class MODODigitalizedCard(
    val digitalCardId: String,
    val cardId: String
)
