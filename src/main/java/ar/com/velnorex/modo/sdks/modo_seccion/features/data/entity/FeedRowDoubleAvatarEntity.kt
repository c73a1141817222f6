/*
 * Describes a two-image feed row avatar from snake_case JSON; each image has its own fallback
 * string, and the fallback icons share one background and tint color.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import com.google.gson.annotations.SerializedName

/**
 * A FeedRowAvatarTypeDataClass variant alongside the single-avatar entity; any field may be null.
 */
data class FeedRowDoubleAvatarEntity(
    @SerializedName("first_image_url") val firstImageUrl: String? = null,
    @SerializedName("second_image_url") val secondImageUrl: String? = null,
    @SerializedName("first_image_fallback") val firstImageFallback: String? = null,
    @SerializedName("second_image_fallback") val secondImageFallback: String? = null,
    @SerializedName("icons_fallback_background_color") val iconsFallbackBackgroundColor: String? = null,
    @SerializedName("icons_fallback_tint_color") val iconsFallbackTintColor: String? = null
): FeedRowAvatarTypeDataClass
