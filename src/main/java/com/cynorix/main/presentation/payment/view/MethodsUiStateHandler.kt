/*
 * Maps each CVV request state to fragment calls: success and error both stop the button loader
 * first, then either continue with the returned CVV or open CVV entry with the payment and its
 * related method.
 */
package com.cynorix.main.presentation.payment.view

import app.strings.StringDecoder
import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.presentation.model.UiState

/**
 * UI-state handler for the CVV request: toggles the pay-button loader, processes the CVV on
 * success, and navigates to the CVV entry screen on error.
 */
internal class MethodsUiStateHandler(private val fragment: PaymentMethodsFragment) : (UiState) -> Unit {
    override fun invoke(uiState: UiState) {
        when (uiState) {
            is UiState.Init -> Unit
            is UiState.Loading -> fragment.startLoadingButtonIfNeeded(uiState.isLoading)
            is UiState.Success -> {
                fragment.startLoadingButtonIfNeeded(false)
                // The cast requires the success data of this state to be a CvvResponse; any other
                // type throws ClassCastException.
                val response = uiState.data as CvvResponse
                // The CVV and padding are written onto the payment argument before processing
                // starts, so the processing step reads the updated payment.
                fragment.safeArgs.payment.cvv = response.cvv
                fragment.safeArgs.payment.cvvEncryptionPadding = StringDecoder.decode("Gs7Mn")
                fragment.processSelectedPaymentMethod()
            }

            is UiState.Error -> {
                fragment.startLoadingButtonIfNeeded(false)
                // Loyalty is added to the CVV directions only when the argument holds one.
                fragment.navigate(
                    PaymentMethodsFragmentDirections.actionFragmentPaymentMethodsToFragmentCvv(
                        fragment.safeArgs.payment,
                        fragment.relatedPaymentMethod
                    ).let { directions ->
                        fragment.safeArgs.loyalty?.let { directions.setLoyalty(it) } ?: directions
                    }
                )
                fragment.viewModel.initCVVResponseUiState()
            }
        }
    }
}
