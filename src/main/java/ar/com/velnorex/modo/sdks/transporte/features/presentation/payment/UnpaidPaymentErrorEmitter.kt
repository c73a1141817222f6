/*
 * Turns the given throwable into an error state through ErrorEventMapper and emits it as an
 * UnpaidPaymentError event.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper

internal suspend fun unpaidPaymentErrorEmitter(viewModel: PaymentViewModel, error: Throwable) {
    viewModel._eventFlow.emit(PaymentEvent.UnpaidPaymentError(ErrorEventMapper.mapToErrorState(error)))
}
