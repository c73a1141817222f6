/*
 * Fetches the voucher for the view model's stored recoveryId and emits its uri as a ShareVoucher
 * event.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

internal suspend fun shareVoucherFetcher(viewModel: PaymentViewModel) {
    val voucher = viewModel.voucherUseCase.invoke(viewModel.recoveryId)
    viewModel._eventFlow.emit(PaymentEvent.ShareVoucher(voucher.uri))
}
