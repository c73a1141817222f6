/*
 * Feed component wrapping a design-system row item with an optional action; transferId is nullable
 * but has no default, so every caller must pass it.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass

data class FeedRow(
    val feedItem: FeedRowDataClass,
    val action: Action? = null,
    val transferId: String?
) : SecionModoComponents
