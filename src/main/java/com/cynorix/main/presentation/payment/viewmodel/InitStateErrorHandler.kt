/*
 * Resets the pending-payment UI state to UiState.Init, dropping any loading or error state.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.presentation.model.UiState

internal class InitStateErrorHandler(
    private val viewModel: PaymentPendingViewModel
) {
    operator fun invoke() {
        viewModel._paymentResponseUiState.value = UiState.Init()
    }
}
