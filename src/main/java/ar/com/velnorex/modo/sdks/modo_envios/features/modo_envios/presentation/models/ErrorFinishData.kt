/*
 * Nullable error code and description attached to finish data on service errors.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

data class ErrorFinishData(
    val errorCode: String?,
    val errorDescription: String?,
)
