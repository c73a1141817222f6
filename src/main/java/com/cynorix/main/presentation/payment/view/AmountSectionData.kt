/*
 * Holds the amount section's inputs: a formatted amount beside its raw Double, then optional
 * installment, method, rate and reward fields that default to null, with flowType defaulting to
 * PAYMENT.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.presentation.payment.viewmodel.FlowType

data class AmountSectionData(
    val amount: String,
    val rawAmount: Double,
    val currencySymbol: String,
    val installment: Installments? = null,
    val paymentMethodType: String? = null,
    val flowType: FlowType = FlowType.PAYMENT,
    val combinedRatesLabel: String? = null,
    val rewardAmountFormatted: String? = null,
    val rewardAmount: Double? = null,
    val isUpdatedPaymentMethod: Boolean? = null,
)
