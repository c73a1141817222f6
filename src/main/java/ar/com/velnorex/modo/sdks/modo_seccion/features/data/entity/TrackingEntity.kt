/*
 * Names an event and carries its params map, which is nullable and may be absent.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TrackingEntity(
    @SerializedName("event") val event: String,
    @SerializedName("params") val params: Map<String, Any>?
)
