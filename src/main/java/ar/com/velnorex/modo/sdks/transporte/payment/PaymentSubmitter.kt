/*
 * Handles a payment failure by asking ErrorEventMapper whether the error should reach the UI and,
 * if it should, launching an emitter for it in the view model's scope.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.UnpaidPaymentErrorEmitter
import kotlinx.coroutines.launch

internal class PaymentSubmitter(
    private val viewModel: PaymentViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        if (!ErrorEventMapper.shouldSkipUiError(error, false)) {
            // launch returns at once, so invoke finishes before the emitter runs. The job belongs
            // to viewModelScope and is cancelled along with it.
            viewModel.viewModelScope.launch(block = UnpaidPaymentErrorEmitter(viewModel, error))
        }
    }
}
