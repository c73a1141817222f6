/*
 * Carries a payment result and its data, either of which may be null, as one value.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentData
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentResult

data class PaymentStateHolder(
    val state: PaymentResult?,
    val data: PaymentData?
)
