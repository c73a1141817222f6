/*
 * Loads an account's cached signed certificate from the repository's offline source, rejects it
 * when it is missing or expired, and maps it to an AccountCertificate. Failures come out as
 * CustomException subclasses, not as return values.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.isExpired
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account.AccountMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository

/**
 * Use case to get the certificate offline, if does not exist or is expired, then the error is thrown.
 */
class GetTransportCertsByAccountOfflineUseCaseImpl(
    private val transportCertsRepository: TransportCertsRepository
) :
    GetTransportCertsByAccountOfflineUseCase {
    override suspend operator fun invoke(accountId: String): AccountCertificate {
        val cacheResult = transportCertsRepository.getTransportCertsByAccountsOffline(accountId)
        // An unsuccessful result or a null body becomes null here, while a body of any type other
        // than SignedCertificate makes the cast throw.
        val cacheSuccessful = cacheResult
            .takeIf { it.isSuccessful() }
            ?.body as SignedCertificate?

        if (cacheSuccessful == null) {
            throw CustomException.CertificateDoesNotExistException()
        }

        // Expiry is checked only after existence, so a missing certificate reports does-not-exist
        // rather than expired.
        if (cacheSuccessful.isExpired()) {
            throw CustomException.CertificateExpiredException()
        }

        return with(AccountMapper) { cacheSuccessful.toAccountCertificate() }
    }
}
