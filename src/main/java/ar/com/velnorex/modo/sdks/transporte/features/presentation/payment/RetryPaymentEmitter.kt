/*
 * Emits a RetryPayment event on the view model's event flow.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

internal suspend fun retryPaymentEmitter(viewModel: PaymentViewModel) {
    viewModel._eventFlow.emit(PaymentEvent.RetryPayment)
}
