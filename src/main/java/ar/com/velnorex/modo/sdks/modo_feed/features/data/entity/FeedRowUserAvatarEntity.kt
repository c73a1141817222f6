/*
 * Gson model of a user avatar: an image url, initials and a floating icon name, all nullable and
 * defaulting to null.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass

import com.google.gson.annotations.SerializedName

data class FeedRowUserAvatarEntity(
    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("initials")
    val initials: String? = null,

    @SerializedName("floating_icon_name")
    val floatingIconName: String? = null

) : FeedRowAvatarTypeDataClass
