/*
 * Reacts to UiState updates for the pending-payment fragment. On success it passes the payment
 * response to processPayment, and on error it stores the error model and then navigates to the
 * generic error destination.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.presentation.model.UiState

class UiStateObserver(private val fragment: PaymentPendingFragment) : (UiState) -> Unit {
    override fun invoke(uiState: UiState) {
        // Init, Loading and any other state do nothing. A Success whose data is not a
        // PaymentsResponse throws on the cast.
        when (uiState) {
            is UiState.Init -> {}
            is UiState.Loading -> {}
            is UiState.Success<*> -> fragment.processPayment(uiState.data as PaymentsResponse)
            is UiState.Error -> {
                fragment.viewModel.setResponseErrorModel(uiState.errorModel)
                fragment.navigate(fragment.navDirectionsToFragmentGenericError)
            }
            else -> {}
        }
    }
}
