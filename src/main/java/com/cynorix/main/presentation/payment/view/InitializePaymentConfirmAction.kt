/*
 * Carries a payment and its loyalty acceptance into the payment confirm view model as one
 * Initialize action when run as a suspending block.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmActions
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Helper to dispatch initialize action to the ViewModel.
 */
class InitializePaymentConfirmAction(
    val viewModel: PaymentConfirmViewModel,
    val payment: Payment,
    val loyaltyAcceptance: LoyaltyAcceptanceModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each run sends Initialize again. How often that happens depends only on the code that
        // launches this block, since nothing here checks for an earlier run.
        viewModel.onAction(PaymentConfirmActions.Initialize(payment, loyaltyAcceptance))
    }
}
