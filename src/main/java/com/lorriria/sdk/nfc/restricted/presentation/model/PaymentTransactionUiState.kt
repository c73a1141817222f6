/*
 * Pairs a parcelable transaction with its digital card as one presentation value.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import com.lorriria.sdk.nfc.restricted.domain.model.DigitalCard

data class PaymentTransactionUiState(
    val transaction: PaymentTransactionNFC,
    val card: DigitalCard
)
