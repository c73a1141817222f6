/*
 * Maps one reaction entry from JSON with Gson, using the snake_case keys given in each
 * SerializedName annotation.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only backgroundColor is typed as nullable, so it is the one field allowed to be absent.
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
