package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Object that represents our Code Screen
 * @param headerTitle header title of the code screen
 * @param text body text of the code screen
 */
data class Code(
    val headerTitle: String? = null,
    val text: String,
) : FeedDetailsScreen
