package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass

/**
 * Representa una transferencia dentro de la lista. FeedRow.
 */
data class FeedRow(
    val feedItem: FeedRowDataClass,
    val action: Action? = null, // Acción que se debe ejecutar al hacer clic en el row.
    val transferId: String?,
    val type: String?,
    val entityId: String?,
) : FeedDetailsScreen
