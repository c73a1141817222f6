/*
 * Asks the repository to refresh one account's certificate from the remote source, building the
 * request entry from the account and bank ids.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository

/**
 * Use case to update the certificate of an account from the remote source.
 */
class UpdateRemoteTransportCertsByAccountUseCaseImpl(
    private val transportCertsRepository: TransportCertsRepository
) :
    UpdateRemoteTransportCertsByAccountUseCase {
    override suspend operator fun invoke(accountId: String, bankId: String) {
        val bank = TransportSignerBody.AccountWithBank(accountId, bankId)
        // The repository's return value is discarded, so callers learn nothing about the outcome
        // unless the call throws.
        transportCertsRepository.getRemoteCertsByAccount(listOf(bank))
    }
}
