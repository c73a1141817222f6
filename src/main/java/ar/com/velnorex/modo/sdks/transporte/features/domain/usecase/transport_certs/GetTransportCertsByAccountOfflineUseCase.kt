package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate

/**
 * Use case to get transport certificates offline.
 */
interface GetTransportCertsByAccountOfflineUseCase {
    /**
     * Retrieving transport certificates offline.
     */
    suspend operator fun invoke(accountId: String): AccountCertificate
}
