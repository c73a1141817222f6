/*
 * Pairs a component name string with its optional feed screen payload.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class Section(
    val component: String,
    val data: FeedScreenComponents?
)
