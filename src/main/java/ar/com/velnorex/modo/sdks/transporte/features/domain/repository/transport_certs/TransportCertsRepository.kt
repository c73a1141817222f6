/*
 * Contract for transport certificates by account. It fetches certificates for a list of accounts
 * with their banks, deletes one account's certificates, and reads one account's certificate
 * through an offline variant.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerResponse

internal interface TransportCertsRepository {
    /**
     * Returns nothing, while getTransportCertsByAccounts gives a ResponseResult for the caller to
     * inspect.
     */
    suspend fun getRemoteCertsByAccount(accounts: List<TransportSignerBody.AccountWithBank>)

    suspend fun getTransportCertsByAccounts(accounts: List<TransportSignerBody.AccountWithBank>): ResponseResult<TransportSignerResponse>

    suspend fun deleteCertificatesByAccountId(accountId: String)

    /**
     * Takes one account id and gives back a single SignedCertificate wrapped in ResponseResult.
     */
    suspend fun getTransportCertsByAccountsOffline(accountId: String): ResponseResult<SignedCertificate>
}
