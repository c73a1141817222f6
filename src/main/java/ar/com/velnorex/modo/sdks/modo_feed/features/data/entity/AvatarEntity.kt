/*
 * Gson model pairing a component name with an untyped `Any` data payload.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class AvatarEntity(
    @SerializedName("component") val component: String,
    @SerializedName("data") val data: Any
)
