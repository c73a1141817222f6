/*
 * Describes a user avatar where the image URL and initials are each optional and null by default,
 * while the floating icon name is required.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class UserAvatarEntity(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("initials") val initials: String? = null,
    @SerializedName("floating_icon_name") val floatingIconName: String
)
