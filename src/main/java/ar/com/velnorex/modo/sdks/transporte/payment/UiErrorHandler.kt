/*
 * Sets the view model's UI state to a generic error when the error mapper does not skip this
 * throwable. When the throwable is skipped, the current state is left as it is.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

private suspend fun UiErrorHandler(
    throwable: Throwable,
    viewModel: PaymentViewModel,
) {
    if (
        ErrorEventMapper.shouldSkipUiError(
            throwable,
            false,
        ).not()
    ) {
        // This writes the UI state directly and does not go through the view model's event flow.
        // The error shows in place of the current screen state.
        viewModel._uiState.value =
            UiState.Error(
                ErrorState.GenericError(
                    StringDecoder.decode("GMrn"),
                ),
            )
    }
}
