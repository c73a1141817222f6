/*
 * Holds a GIF's URL as one kind of feed details screen.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class Gif(
    val url: String
): FeedDetailsScreen
