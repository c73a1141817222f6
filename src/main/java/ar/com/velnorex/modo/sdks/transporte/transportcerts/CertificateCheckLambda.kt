/*
 * Picks one locally stored signed certificate for an account and, when one is found, writes it
 * into the given ResponseResult as a DTO and marks the response successful. It prefers the
 * certificate whose flag matches a decoded value; if that certificate is expired, it is deleted
 * locally and the first stored certificate is taken instead.
 */
package ar.com.velnorex.modo.sdks.transporte.transportcerts

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.toDto
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.transport_certs.TransportCertsRepositoryImpl
import app.strings.StringDecoder

class CertificateCheckLambda(
    val repository: TransportCertsRepositoryImpl,
    val accountId: String,
    val response: ResponseResult,
) {
    lateinit var certificates: List<LocalSignedCertificateEntity>

    suspend operator fun invoke() {
        certificates = repository.localDataSource.getCertificatesByAccount(accountId)

        // When nothing is stored, it returns and leaves response untouched.
        if (certificates.isEmpty()) return

        var activeCertificate = certificates.firstOrNull { it.flag == StringDecoder.decode("GEzG") }

        // When no flag matches, it falls back to the first certificate in the list.
        if (activeCertificate == null) {
           activeCertificate =  certificates.firstOrNull()
        } else {
            val isExpired = repository.certificateIsExpired(activeCertificate, true)
            if (isExpired) {
                repository.localDataSource.deleteCertificate(
                    activeCertificate.accountId, activeCertificate.flag

                )
                activeCertificate =  certificates.firstOrNull()
            }
        }

        // When no certificate was chosen, response stays as it was.
        activeCertificate?.let {
            response.successful = true
            response.body = it.toDto()
        }
    }

}
