/*
 * Result of resolving a payment card: Success holds the DigitalCard, while NoResolvedCard carries
 * no data.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import com.lorriria.sdk.nfc.restricted.domain.model.DigitalCard

sealed class PaymentMethodUiState {
    data class Success(val card: DigitalCard) : PaymentMethodUiState()
    data object NoResolvedCard : PaymentMethodUiState()
}
