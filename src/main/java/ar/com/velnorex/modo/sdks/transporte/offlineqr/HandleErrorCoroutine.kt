/*
 * Suspend wrapper that passes the throwable unchanged to the view model's handleThrowableError.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

suspend fun HandleErrorCoroutine(
    throwable: Throwable,
    viewModel: OfflineQrViewModel,
) {
    viewModel.handleThrowableError(throwable = throwable)
}
