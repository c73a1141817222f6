/*
 * Gson model of an action; data is Any, so Gson fills it with maps, lists or primitives.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

internal data class ActionEntity (
    @SerializedName("type") val type: String,
    @SerializedName("tracking") val tracking: TrackingEntity? = null,
    @SerializedName("data") val data: Any,
)
