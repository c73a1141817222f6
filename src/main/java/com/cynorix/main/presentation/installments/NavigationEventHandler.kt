/*
 * Forwards selector events to caller-supplied callbacks.
 */
package com.cynorix.main.presentation.installments

// Dispatches a selector event to the matching navigation callback
internal suspend fun NavigationEventHandler(
    event: InstallmentsSelectorEvent,
    callbacks: NavigationCallbacks
) {
    // Event types without a branch reach else and are ignored, so a new event needs its own case
    // here.
    when (event) {
        is InstallmentsSelectorEvent.NavigateToNextScreen -> {
            callbacks.onNavigateToNextScreen(event.installmentOption, event.cvv, event.padding)
        }

        is InstallmentsSelectorEvent.NavigateToCvv -> {
            // The payment method is either the loan's linked card or the screen's own payment
            // method, depending on which path emitted it.
            callbacks.onNavigateToCvv(
                event.relatedPaymentMethod,
                event.selectedInstallment
            )
        }

        is InstallmentsSelectorEvent.OnError -> {
            callbacks.onError(event.message)
        }

        else -> Unit
    }
}
