/*
 * Pairs a PaymentData with a DigitalCard as one presentation-layer state value.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import com.lorriria.sdk.nfc.restricted.domain.model.DigitalCard
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentData

internal data class PaymentDataUiState(
    val paymentData: PaymentData,
    val card: DigitalCard
)
