/*
 * Wraps a view model and a fixed payment into a no-argument callback that reports a continue click
 * for that payment.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadActions
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel

/** Dispatches continue action for the current payment. */
private class ContinueClickLambda(
    private val viewModel: PaymentNumpadViewModel,
    private val payment: Payment
) : () -> Unit {
    override fun invoke() {
        // The payment is captured at construction, so every invocation sends that same instance.
        viewModel.onAction(PaymentNumpadActions.OnContinueClicked(payment))
    }
}
