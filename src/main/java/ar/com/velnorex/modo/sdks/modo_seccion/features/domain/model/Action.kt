/*
 * Gson model for an action, with a required type string, optional tracking and an optional
 * ActionTransform payload.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("type") val type: String,
    @SerializedName("tracking") val tracking: Tracking?,
    @SerializedName("data") val data: ActionTransform?
)
