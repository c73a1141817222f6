/*
 * Gson model of a feed row avatar with two images, each with its own fallback string, plus
 * background and tint colors for the fallback icons.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass

import com.google.gson.annotations.SerializedName

/**
 * All six parameters default to null, so absent keys stay null; it shares the avatar type
 * interface with the single and user avatars.
 */
data class FeedRowDoubleAvatarEntity(
    @SerializedName("first_image_url")
    val firstImageUrl: String? = null,

    @SerializedName("second_image_url")
    val secondImageUrl: String? = null,

    @SerializedName("first_image_fallback")
    val firstImageFallback: String? = null,

    @SerializedName("second_image_fallback")
    val secondImageFallback: String? = null,

    @SerializedName("icons_fallback_background_color")
    val iconsFallbackBackgroundColor: String? = null,

    @SerializedName("icons_fallback_tint_color")
    val iconsFallbackTintColor: String? = null
) : FeedRowAvatarTypeDataClass
