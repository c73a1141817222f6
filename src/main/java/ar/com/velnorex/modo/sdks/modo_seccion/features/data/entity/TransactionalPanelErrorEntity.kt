/*
 * Holds an error message and a nullable tracking entry read from the same JSON object.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TransactionalPanelErrorEntity(
    @SerializedName("message") val message: String,
    @SerializedName("tracking") val tracking: TrackingEntity?
)
