/*
 * Gson model of a feed action; its `data`, typed `Any`, is parsed into generic maps, lists or
 * primitives.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class ActionEntity(
    @SerializedName("type") val type: String,
    @SerializedName("tracking") val tracking: TrackingEntity? = null,
    @SerializedName("data") val data: Any
)
