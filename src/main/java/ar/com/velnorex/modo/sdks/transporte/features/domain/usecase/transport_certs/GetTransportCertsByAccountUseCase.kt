package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate

/**
 * Use case to get transport certificates from data source.
 */
interface GetTransportCertsByAccountUseCase {
    /**
     * Retrieving transport certificates from data source.
     */
    suspend operator fun invoke(accountWithBank: TransportSignerBody.AccountWithBank): AccountCertificate
}
