package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Entity class for reaction information from the API.
 */
data class ReactionEntity(
    @SerializedName("reacted")
    val reacted: Boolean,
    @SerializedName("reacted_icon_name")
    val reactedIconName: String,
    @SerializedName("unreacted_icon_name")
    val unreactedIconName: String,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("transfer_id")
    val transferId: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
