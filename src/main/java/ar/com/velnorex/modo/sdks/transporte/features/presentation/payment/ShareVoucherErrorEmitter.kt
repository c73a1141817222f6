/*
 * Turns the given throwable into an error state through ErrorEventMapper and emits it as a
 * ShareVoucherError event.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper

internal suspend fun shareVoucherErrorEmitter(viewModel: PaymentViewModel, error: Throwable) {
    viewModel._eventFlow.emit(PaymentEvent.ShareVoucherError(ErrorEventMapper.mapToErrorState(error)))
}
