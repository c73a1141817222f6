/*
 * Stores a payment method's CVV, with its padding if any, under the method id. cvv must be
 * non-null, or a NullPointerException is thrown.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.PaymentsMethod
import kotlinx.coroutines.CoroutineScope

internal class SaveCvvJob(
    private val viewModel: PaymentPendingViewModel,
    private val paymentMethod: PaymentsMethod,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveCVV(paymentMethod.id, paymentMethod.cvv!!, paymentMethod.encryption?.padding)
    }
}
