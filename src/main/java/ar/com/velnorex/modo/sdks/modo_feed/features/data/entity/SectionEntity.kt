package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Entity class for section information from the API.
 */
data class SectionEntity(
    @SerializedName("component")
    val component: String,
    @SerializedName("data")
    val data: Any
)
