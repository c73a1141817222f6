package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

/**
 * Use case to get the time left from the certificate.
 */
interface GetTimeLeftFromCertUseCase {
    /**
     * Retrieve the time left from the certificate if the time left is below 60 seconds
     * then the message should be shown.
     *
     * @param expirationTimeInHex The expiration time in hex.
     * @return A string representing the time left from the certificate.
     */
    operator fun invoke(expirationTimeInHex: String): String
}
