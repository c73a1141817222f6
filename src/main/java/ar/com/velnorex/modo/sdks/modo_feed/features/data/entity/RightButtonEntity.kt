package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Entity class for right button information from the API.
 */
data class RightButtonEntity(
    @SerializedName("icon_name")
    val iconName: String,
    @SerializedName("action")
    val action: ActionEntity
)
