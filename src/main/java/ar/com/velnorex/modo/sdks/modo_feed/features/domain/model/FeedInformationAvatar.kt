package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Representa el avatar de un feed de información.
 */
data class FeedInformationAvatar(
    val imageURL: String? = null,
    val background: String? = null,
    val tintColor: String? = null,
    val iconName: String? = null,
)
