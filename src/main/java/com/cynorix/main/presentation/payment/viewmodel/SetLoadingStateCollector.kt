/*
 * Switches the pending-payment UI state to UiState.Loading(true) to show that a request is in
 * progress.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.presentation.model.UiState

internal class SetLoadingStateCollector(
    private val viewModel: PaymentPendingViewModel
) {
    operator fun invoke() {
        viewModel._paymentResponseUiState.value = UiState.Loading(true)
    }
}
