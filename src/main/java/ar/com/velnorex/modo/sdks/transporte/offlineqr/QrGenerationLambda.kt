/*
 * Suspending action that builds a QR for the current account and certificate, publishes the
 * formatted time left and then sets the UI state to Success. It returns early without changing any
 * state during offline PIN login, or when a required count check fails.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

class QrGenerationLambda(
    private val viewModel: OfflineQrViewModel,
    private val forceCountCheck: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (viewModel.isOfflineLoginWithPin()) {
            return
        }
        // The count check runs only when forceCountCheck is true; when it is false, generation
        // goes ahead without touching the count.
        if (forceCountCheck && !viewModel.checkAndDecrementQrCountOrError()) {
            return
        }
        val cert = viewModel.ensureCertificate()
        val qrModel = viewModel.qrUseCase.invoke(viewModel.accountModel, cert)
        viewModel._timeLeftFormatted.value =
            viewModel.getTimeLeftFromCertUseCase.invoke(cert.expirationTimeInHex)
        viewModel._uiState.value = UiState.Success(qrModel)
    }
}
