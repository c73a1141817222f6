/*
 * Groups feed rows into one list shown as a screen component.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class FeedList(
    val items: List<FeedRow>,
) : FeedScreenComponents
