/*
 * Component grouping feed rows into a single list; nothing prevents the list from being empty.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class FeedList(
    val items: List<FeedRow>
) : SecionModoComponents
