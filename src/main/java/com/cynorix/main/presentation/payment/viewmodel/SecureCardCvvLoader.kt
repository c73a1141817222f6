/*
 * Reads the stored secure card for a key and publishes it through the CVV UI state. The state
 * moves to Loading, then to SuccessRoom with the result, then back to Init.
 */
package com.cynorix.main.presentation.payment.viewmodel

import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import com.cynorix.main.presentation.model.UiState

/**
 * Lambda helper to load secure card CVV from local data source.
 */
internal class SecureCardCvvLoader(
    private val viewModel: PaymentMethodsViewModel,
    private val secureCardDataSource: SecureCardLocalDataSource,
    private val secureCardKey: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.mutableCVVUiState.value = UiState.Loading(true)
        // getSecureCard is awaited before this assignment, so Loading stays set during the read.
        viewModel.mutableCVVUiState.value = UiState.SuccessRoom(
            secureCardDataSource.getSecureCard(secureCardKey)
        )
        viewModel.mutableCVVUiState.value = UiState.Init()
    }
}
