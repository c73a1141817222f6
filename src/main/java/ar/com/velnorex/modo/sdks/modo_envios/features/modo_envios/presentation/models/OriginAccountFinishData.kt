/*
 * Holds the last digits of the origin account, which may be null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

data class OriginAccountFinishData(
    val lastDigits: String?,
)
