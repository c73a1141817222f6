/*
 * Suspending error handler whose body matches ThrowableErrorHandler: each throwable goes straight
 * to the view model's handleThrowableError.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

class ThrowableErrorHandler2(
    private val viewModel: OfflineQrViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        viewModel.handleThrowableError(throwable)
    }
}
