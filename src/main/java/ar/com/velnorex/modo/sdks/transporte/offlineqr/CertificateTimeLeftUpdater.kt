/*
 * Suspending action that makes sure the view model holds a certificate, fetching one for the
 * current account when none has been set. It then publishes that certificate's formatted time left
 * to the view model's time-left state.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

class CertificateTimeLeftUpdater(
    private val viewModel: OfflineQrViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // certificate is lateinit: an uninitialised one counts as missing
        val existing = try {
            viewModel.certificate
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (existing == null) {
            val gtcbaouc = viewModel.certsOfflineUseCase
            val accountId = viewModel.accountModel.accountId
            viewModel.certificate = gtcbaouc.invoke(accountId)
        }
        val flow = viewModel._timeLeftFormatted
        val gtlfcuc = viewModel.getTimeLeftFromCertUseCase
        val certificate2 = viewModel.certificate
        // This read must come after the load above, because reading an unset lateinit certificate
        // throws.
        flow.value = gtlfcuc.invoke(certificate2.expirationTimeInHex)
    }
}
