/*
 * Deletes an account's transport certificates through the repository and reports the outcome as a
 * Boolean, so callers never see an exception.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository

/**
 * Use case to delete the transport certificates of an account.
 */
class DeleteTransportCertsByAccountUseCaseImpl(
    private val transportCertsRepository: TransportCertsRepository
) : DeleteTransportCertsByAccountUseCase {
    override suspend fun invoke(accountId: String): Boolean {
        return try {
            transportCertsRepository.deleteCertificatesByAccountId(accountId)
            true
        } catch (e: Exception) {
            // Any Exception from the repository lands here, so the caller only gets false and
            // never the cause.
            false
        }
    }
}
