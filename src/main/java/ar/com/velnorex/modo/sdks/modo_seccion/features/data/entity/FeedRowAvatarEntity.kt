/*
 * Describes a single feed row avatar from snake_case JSON keys; each field is optional, so any mix
 * of colors, icon, image and initials may arrive.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import com.google.gson.annotations.SerializedName

/**
 * Usable as a feed row avatar type through FeedRowAvatarTypeDataClass.
 */
data class FeedRowAvatarEntity(
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("foreground_color") val foregroundColor: String? = null,
    @SerializedName("icon_name") val iconName: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("initials") val initials: String? = null,
    @SerializedName("tint_color") val tintColor: String? = null
): FeedRowAvatarTypeDataClass
