/*
 * Resolves signed transport certificates per account, preferring ones cached in local storage and
 * falling back to the remote signer service. The online lookup checks each account's stored
 * certificates against two expiry rules and drops an expired GETM-flagged entry. Unless every
 * account then has a usable cached certificate, it requests fresh ones for the whole list and
 * stores them. The offline lookup runs the same selection for a single account without any network
 * call. Results come back as ResponseResult objects that start unsuccessful and empty and are
 * filled in by private helpers on the IO dispatcher.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.transport_certs

import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManager
import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.toDto
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs.TransportCertsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository
import ar.com.velnorex.modo.sdks.transporte.utils.dateTimeParser
import ar.com.velnorex.modo.sdks.transporte.utils.getAPKInHex

import app.strings.StringDecoder

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Combines the remote signer source, the local certificate store and the signer manager, which
 * supplies the APK hash sent with both kinds of remote request.
 */
internal class TransportCertsRepositoryImpl(
    private val remoteDataSource: TransportCertsDataSource,
    private val localDataSource: TransportCertificateLocalDataSource,
    private val transportDataSignerManager: TransportDataSignerManager
) : TransportCertsRepository {
    private companion object {
        const val MAX_COUNT_CERTS = 3
        val BYPASS_FLAG = StringDecoder.decode("GETG")
        val DEFAULT_FLAG = StringDecoder.decode("GETT")
    }

    /**
     * Works on epoch milliseconds from dateTimeParser: lifetime is validTo minus validFrom, and
     * elapsed time is now minus validFrom. With isByPass, a certificate is expired once elapsed
     * time reaches the full lifetime; for example, validFrom 10:00 and validTo 12:00 give two
     * hours, so at 12:30 it is expired. Otherwise elapsed time is compared with the lifetime
     * scaled by refreshTimePercent. A validFrom in the future gives negative elapsed time, so the
     * certificate is not expired.
     */
    fun certificateIsExpired(
        signedCertificate: LocalSignedCertificateEntity,
        isByPass: Boolean = false
    ): Boolean {
        val certificateExpirationPercent: Int = signedCertificate.refreshTimePercent
        val timeWhenExpires = dateTimeParser(signedCertificate.validTo).time
        val timeWhenCreate = dateTimeParser(signedCertificate.validFrom).time
        val certsLifeTime = timeWhenExpires - timeWhenCreate
        val pastTime = Date().time - dateTimeParser(signedCertificate.validFrom).time
        return if (isByPass) {
            pastTime >= certsLifeTime
        } else {
            pastTime >= certificateExpirationPercent * certsLifeTime
        }
    }

    override suspend fun deleteCertificatesByAccountId(accountId: String) {
        this.localDataSource.deleteCertificatesByAccountId(accountId)
    }

    /**
     * Calls the remote service even when valid certificates are already stored, and returns
     * nothing. A null body leaves storage untouched, whatever the response's success flag says.
     */
    override suspend fun getRemoteCertsByAccount(accounts: List<TransportSignerBody.AccountWithBank>) {
            val response = this.remoteDataSource.fetchTransportCerts(
                TransportSignerBody(
                    accounts = accounts,
                    apkHash = transportDataSignerManager.getAPKInHex()
                )
            )
            response.body?.let {
                withContext(Dispatchers.IO) {
                    localDataSource.saveAllCertificates(certificateList = it.accounts)
                }
            }
    }

    /**
     * The result starts unsuccessful with a null body and is mutated in place by
     * getCertsByAccountIds.
     */
    override suspend fun getTransportCertsByAccounts(accounts: List<TransportSignerBody.AccountWithBank>): ResponseResult<TransportSignerResponse> {
        val result = ResponseResult<TransportSignerResponse>(false, null)
        getCertsByAccountIds(result, accounts)
        return result
    }

    /**
     * Only certificates already stored for accountId can make this result successful.
     */
    override suspend fun getTransportCertsByAccountsOffline(accountId: String): ResponseResult<SignedCertificate> {
        val result = ResponseResult<SignedCertificate>(false, null)
        getStoredCertsByAccountId(result, accountId)
        return result
    }

    private suspend fun getCertsByAccountIds(
        result: ResponseResult<TransportSignerResponse>,
        accounts: List<TransportSignerBody.AccountWithBank>
    ) {
        withContext(Dispatchers.IO) {
            val storedCerts = mutableListOf<SignedCertificate>()

            // Picks at most one usable certificate per account; an account with none adds nothing,
            // which later forces the remote fetch.
            accounts.forEach { account: TransportSignerBody.AccountWithBank ->
                val certificate = this@TransportCertsRepositoryImpl.localDataSource.getCertificatesByAccount(account.accountId)
            // Exactly two stored entries are read as a GETM-flagged entry plus a GETY-flagged one.
            // Zero or more than two entries, or a pair without a GETM flag, yield null.
            val validCertificate = when (certificate.size) {
                2 -> certificate.firstOrNull {
                    it.flag == StringDecoder.decode("GETM")
                }?.let {
                    // The GETM entry is judged against its full lifetime. Once past it, the entry
                    // is deleted from storage before the GETY entry is tried with the
                    // refresh-percent rule, so later lookups find only one stored entry.
                    if (certificateIsExpired(it, true)) {
                        this@TransportCertsRepositoryImpl.localDataSource.deleteCertificate(it.accountId, it.flag)
                        certificate.firstOrNull { defCert ->
                            defCert.flag == StringDecoder.decode("GETY")
                    }.let { defCert ->
                            if (defCert != null && !certificateIsExpired(
                                    defCert
                                )
                            ) toDto(defCert) else null
                        }
                    } else toDto(it)
                }
                // A lone entry, whatever its flag, is judged only by the refresh-percent rule.
                1 -> if (!certificateIsExpired(certificate.first()))
                        toDto(certificate.first())
                else null
                else -> null
            }
                if (validCertificate != null) {
                    storedCerts.add(validCertificate)
                }
            }

            // The network is skipped only when each requested account produced a certificate; an
            // empty accounts list also lands here and succeeds with an empty list.
            if (storedCerts.size == accounts.size) {
                result.isSuccessful = true
                result.body = TransportSignerResponse(accounts = storedCerts)
            } else {
                // Certificates are re-requested for all accounts, not only the missing ones, and
                // the remote success flag and body replace the result unchanged.
                val remoteCerts = this@TransportCertsRepositoryImpl.remoteDataSource.fetchTransportCerts(
                    createSignerBody(accounts)
                )
                result.isSuccessful = remoteCerts.isSuccessful
                result.body = remoteCerts.body
                // Storage changes only when the response has a body, so a failed call keeps the
                // current entries.
                saveLocalAccounts(remoteCerts.body)
            }
        }
    }

    private suspend fun getStoredCertsByAccountId(
        result: ResponseResult<SignedCertificate>,
        accountId: String
    ) {
        withContext(Dispatchers.IO) {
            // These reset the fields to the same starting state the caller already set.
            result.isSuccessful = false
            result.body = null

            val storedCertList =
                this@TransportCertsRepositoryImpl.localDataSource.getCertificatesByAccount(accountId)

            // Same two-entry selection as the online path, but no network fallback: any miss
            // leaves the result unsuccessful with no body.
            if (storedCertList.size == 2) {
                val defaultCert = storedCertList.firstOrNull {
                    it.flag == StringDecoder.decode("GETM")
                }

                when (defaultCert) {
                    null -> {}
                    else -> {
                        if (!certificateIsExpired(defaultCert, true)) {
                            result.body =
                                toDto(defaultCert)
                            result.isSuccessful = true
                        } else {
                            // The expired GETM entry is removed even if the GETY entry then also
                            // proves expired, in which case the result stays unsuccessful.
                            this@TransportCertsRepositoryImpl.localDataSource.deleteCertificate(
                                defaultCert.accountId,
                                defaultCert.flag
                            )
                            val backupCert = storedCertList.firstOrNull { backUp ->
                                backUp.flag == StringDecoder.decode("GETY")
                            }

                            backupCert?.let { cert ->
                                if (!certificateIsExpired(cert)
                                ) {
                                    result.body =
                                        toDto(cert)
                                    result.isSuccessful = true
                                }
                            }
                        }
                    }
                }

            } else if (storedCertList.size == 1) {
                // With one entry, it is used whatever its flag, provided it passes the
                // refresh-percent rule.
                val backupCert = storedCertList.first()
                if (!certificateIsExpired(backupCert)) {
                    result.body =
                        toDto(backupCert)
                    result.isSuccessful = true
                }
            }
        }
    }

    /**
     * Builds the same request shape as getRemoteCertsByAccount: the given accounts plus the APK
     * hash from the signer manager.
     */
    private fun createSignerBody(
        accounts: List<TransportSignerBody.AccountWithBank>
    ): TransportSignerBody = TransportSignerBody(
        accounts = accounts, apkHash = transportDataSignerManager.getAPKInHex()
    )

    /**
     * A null response is skipped so a failed fetch never clears or overwrites stored certificates.
     */
    private suspend fun saveLocalAccounts(
        response: TransportSignerResponse?
    ) {
        response?.let {
            withContext(Dispatchers.IO) {
                localDataSource.saveAllCertificates(
                    response.accounts
                )
            }
        }
    }
}
