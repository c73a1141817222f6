/*
 * Turns a failure into an Error state on the view model's CVV response holder, choosing the error
 * model by the exception's type.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState

class ErrorStateCollector(
    private val viewModel: PaymentMethodsViewModel
) {
    suspend operator fun invoke(error: Throwable) {
        // A NetworkException supplies its own model through toResponseErrorModel, and any other
        // throwable gets the general error model built with true.
        when (error) {
            is NetworkException -> {
                viewModel.mutableCVVResponse.value = UiState.Error(error.toResponseErrorModel())
            }
            else -> {
                viewModel.mutableCVVResponse.value = UiState.Error(
                    ErrorHelper.buildGeneralErrorModel(true)
                )
            }
        }
    }
}
