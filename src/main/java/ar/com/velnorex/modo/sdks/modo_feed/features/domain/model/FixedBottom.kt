/*
 * Groups the buttons of a fixed bottom bar; only the primary list may be null.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class FixedBottom(
    val primaryButtons: List<FixedBottomButton>?,
    val secondaryButtons: List<FixedBottomButton>,
)
