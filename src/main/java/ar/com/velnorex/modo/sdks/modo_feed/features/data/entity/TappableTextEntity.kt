package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Entity class for tappable text information from the API.
 */
data class TappableTextEntity(
    @SerializedName("label")
    val label: String,
    @SerializedName("action")
    val action: ActionEntity
)
