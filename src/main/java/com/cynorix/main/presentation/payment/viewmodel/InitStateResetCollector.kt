/*
 * Resets the view model's CVV response holder to Init, replacing whatever loading, success or
 * error value it held.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.presentation.model.UiState

class InitStateResetCollector(
    private val viewModel: PaymentMethodsViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableCVVResponse.value = UiState.Init()
    }
}
