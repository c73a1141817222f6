package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

/**
 * Use case to update transport certificates from the remote source.
 */
interface UpdateRemoteTransportCertsByAccountUseCase {
    /**
     * Retrieving transport certificates from the remote source.
     */
    suspend operator fun invoke(accountId: String, bankId: String)
}
