/*
 * Holds the hex-encoded account and certificate values and the QR lifetime for one account.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

data class AccountCertificate internal constructor(
    val externalAccountIdInHex: String,
    val signedCertificateInHex: String,
    val walletMasterKeyIdInHex: String,
    val qrTtlInSecs: Int,
    val qrTtlInHex: String,
    val flagInHex: String,
    val expirationTimeInHex: String
)
