/*
 * Emits a failure through PaymentErrorEmitter unless the error mapper says the UI should skip it.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentErrorEmitter
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel
import kotlinx.coroutines.launch

private suspend fun PaymentErrorLauncher(
    throwable: Throwable,
    viewModel: PaymentViewModel,
) {
    if (
        ErrorEventMapper.shouldSkipUiError(
            throwable,
            false,
        ).not()
    ) {
        // The emission is launched in viewModelScope, so this function returns without waiting for
        // it, and the emission is bound to the view model's lifetime.
        viewModel.viewModelScope.launch {
            PaymentErrorEmitter(
                viewModel,
                throwable,
            )
        }
    }
}
