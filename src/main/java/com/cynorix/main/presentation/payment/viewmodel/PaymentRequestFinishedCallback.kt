/*
 * A (Boolean) -> Unit callback that ignores its flag and always calls
 * notifyAllRequestsHasFinishedIfNeeded on the view model.
 */
package com.cynorix.main.presentation.payment.viewmodel

class PaymentRequestFinishedCallback(private val viewModel: PaymentMethodsProcessingViewModel): (Boolean)->Unit{
    override fun invoke(finished: Boolean) {
        viewModel.notifyAllRequestsHasFinishedIfNeeded()
    }
}
