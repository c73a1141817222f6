/*
 * Marks the view model's CVV response holder as loading by writing Loading(true), overwriting its
 * previous state.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.presentation.model.UiState

class LoadingStateCollector(
    private val viewModel: PaymentMethodsViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableCVVResponse.value = UiState.Loading(true)
    }
}
