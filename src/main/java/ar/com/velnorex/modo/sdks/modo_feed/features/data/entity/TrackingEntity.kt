package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Entity class for tracking information from the API.
 */
data class TrackingEntity(
    @SerializedName("event")
    val event: String,
    @SerializedName("params")
    val params: Map<String, Any>?
)
