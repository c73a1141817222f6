/*
 * Fetches the certificate for one account and its bank through the repository's remote call, then
 * maps the first returned account to an AccountCertificate. It throws
 * AccountCertificateDoesNotExistException when no usable result comes back.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account.AccountMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository

/**
 * Use case to get the certificate online, if does not exist, then the error is thrown.
 */
class GetTransportCertsByAccountUseCaseImpl(
    private val transportCertsRepository: TransportCertsRepository
) :
    GetTransportCertsByAccountUseCase {
    override suspend operator fun invoke(accountWithBank: TransportSignerBody.AccountWithBank): AccountCertificate {
        // The repository takes a list, so the single account is wrapped in a one-element list.
        val accountWithBankList = listOf(accountWithBank)
        val remoteResult = transportCertsRepository.getTransportCertsByAccounts(
            accountWithBankList
        )

        return with(AccountMapper) {
            // An unsuccessful result, a null body or null accounts all reach the elvis and become
            // AccountCertificateDoesNotExistException, and only the first account in the response
            // is used.
            remoteResult
                .takeIf { it.isSuccessful() }
                ?.body
                ?.let { it as TransportSignerResponse }
                ?.accounts
                ?.first()
                ?.toAccountCertificate() ?: throw CustomException.AccountCertificateDoesNotExistException()
        }
    }
}
