/*
 * Gson-mapped bottom button with an icon name, a label text, an ActionEntity and an optional color
 * string.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only color is nullable, so readers must handle it being null.
 */
data class FixedBottomButtonEntity(
    @SerializedName("icon_name")
    public val iconName: String,
    @SerializedName("text")
    public val text: String,
    @SerializedName("action")
    public val action: ActionEntity,
    @SerializedName("color")
    public val color: String? = null,
)
