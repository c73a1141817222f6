package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Representa un feed de información.
 */
data class FeedInformation(
    val avatar: FeedInformationAvatar,
    val title: String?,
    val textContent: String?,
    val titleColor: String,
    val textContentColor: String,
    val tappableText: TappableText? = null,
) : FeedDetailsScreen
