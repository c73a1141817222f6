/*
 * Carries an icon's image URL, background color, tint color and icon name as strings, and every
 * property is nullable with a null default.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedInformationAvatarEntity(
    @SerializedName("image_url") val imageURL: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("tint_color") val tintColor: String? = null,
    @SerializedName("icon_name") val iconName: String? = null
)
