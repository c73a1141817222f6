/*
 * Holds display data for a transfer recipient; only image may be null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

data class TransferDestinatary(
    val formattedName : String,
    val initials: String,
    val image: String?,
    val legalId: String,
)
