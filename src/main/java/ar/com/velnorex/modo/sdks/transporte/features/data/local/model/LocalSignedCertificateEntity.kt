/*
 * Stores one signed certificate record locally: its validity window as strings, debt flag,
 * optional error, refresh percentage, QR lifetime and wallet key id; toDto turns it back into the
 * remote SignedCertificate.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

data class LocalSignedCertificateEntity(
    val accountId:            String,
    val validTo:              String,
    val validFrom:            String,
    val externalAccountId:    String,
    val signedCertificate:    String,
    val hasDebt:              Boolean,
    val error:                String?,
    val refreshTimePercent:   Double,
    val qrTtl:                String,
    val flag:                 String,
    val walletKeyId:          String
)
