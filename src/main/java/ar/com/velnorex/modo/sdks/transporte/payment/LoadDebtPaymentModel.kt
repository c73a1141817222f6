/*
 * Publishes Loading on the view model's UI state and then Success, which wraps whatever the debt
 * payment model use case returns.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

private suspend fun LoadDebtPaymentModel(viewModel: PaymentViewModel) {
    viewModel._uiState.value = (UiState.Loading())
    // If the use case throws, this line is never reached and the state stays at Loading.
    viewModel._uiState.value = (UiState.Success(viewModel.getDebtPaymentModelUseCase()))
}
