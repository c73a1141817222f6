package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.ui.layout.Placeable

/**
 * Places each child at x = 0, aligned to the bottom of the given height
 */
internal class PlaceRowsBlock(
    private val placeables: ArrayList<Placeable>,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Bottom-aligned: a 40px child in height 100 gets y = 60, and a child taller than
            // height gets a negative y.
            placeables.forEach { placeable ->
                placeable.place(
                    x = 0,
                    y = height - placeable.height
                )
            }
        }
    }
}
