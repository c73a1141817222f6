/*
 * Destination bank code and name carried in the transfer module's finish data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

data class DestinyAccountFinishData(
    val bankCode: String,
    val bankName: String
)
