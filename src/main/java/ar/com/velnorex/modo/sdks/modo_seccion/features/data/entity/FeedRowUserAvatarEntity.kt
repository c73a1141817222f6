/*
 * Describes a user avatar from JSON as an optional image URL, initials and floating icon name,
 * each nullable.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import com.google.gson.annotations.SerializedName

/**
 * Another FeedRowAvatarTypeDataClass variant.
 */
data class FeedRowUserAvatarEntity(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("initials") val initials: String? = null,
    @SerializedName("floating_icon_name") val floatingIconName: String? = null
) : FeedRowAvatarTypeDataClass
