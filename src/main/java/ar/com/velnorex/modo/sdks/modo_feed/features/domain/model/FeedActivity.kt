/*
 * Holds a list of feed rows with an optional cursor, null by default.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class FeedActivity(
    val items: List<FeedRow>,
    val cursor: String? = null
)
