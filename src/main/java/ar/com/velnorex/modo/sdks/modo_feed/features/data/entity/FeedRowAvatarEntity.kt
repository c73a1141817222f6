/*
 * Gson model of one feed row avatar where every key is optional, so a payload sends only what its
 * style uses, such as initials or an image url.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor and absent keys stay
 * null.
 */
data class FeedRowAvatarEntity(
    @SerializedName("background_color")
    val backgroundColor: String? = null,

    @SerializedName("foreground_color")
    val foregroundColor: String? = null,

    @SerializedName("icon_name")
    val iconName: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("initials")
    val initials: String? = null,

    @SerializedName("tint_color")
    val tintColor: String? = null

) : FeedRowAvatarTypeDataClass
