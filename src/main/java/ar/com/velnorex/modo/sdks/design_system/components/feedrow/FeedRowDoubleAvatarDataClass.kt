package ar.com.velnorex.modo.sdks.design_system.components.feedrow

/**
 * The avatar data class for double avatar
 * @param firstImageUrl String?, the first image url
 * @param firstImageFallback String?, the first image fallback
 * @param secondImageUrl String? ,the second image url
 * @param secondImageFallback String?, the second image fallback
 * @param iconsFallbackBackgroundColor String?, the fallback background color
 * @param iconsFallbackTintColor String?,  the fallback tint color
 * */
data class FeedRowDoubleAvatarDataClass(
    val firstImageUrl: String? = null,
    val secondImageUrl: String? = null,
    val firstImageFallback: String? = null,
    val secondImageFallback: String? = null,
    val iconsFallbackBackgroundColor: String? = null,
    val iconsFallbackTintColor: String?= null
) : FeedRowAvatarTypeDataClass
