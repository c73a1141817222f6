/*
 * Asks the wallet repository to create payment intentions for the given request and posts whatever
 * result it returns into the view model's intentions response.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.intentions.IntentionsRequest

class CreatePaymentIntentionsCoroutine(
    private val viewModel: PaymentMethodsViewModel,
    private val request: IntentionsRequest
) {

    suspend fun invoke() {
        // postValue delivers the result to observers asynchronously, so this call can complete off
        // the main thread.
        viewModel._paymentIntentionsResponseResult.postValue(
            viewModel.walletRepository.createPaymentsIntentions(intentionsRequest = request)
        )
    }
}
