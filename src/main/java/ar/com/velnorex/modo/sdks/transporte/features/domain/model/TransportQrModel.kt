/*
 * Holds the QR content, nullable, with its account and lifetime in seconds.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

data class TransportQrModel(
    val qr: String?,
    val account: AccountModel,
    val qrTtlInSeconds: Int
)
