package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class PlaceableOffsetLambda(
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
    private val offset: Dp,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Shifts the placeable left by twice the offset, measured in the measure scope's density
        with(scope) {
            // Example: an offset of 8.dp at density 2 rounds to 16 px, so the placeable is placed
            // at x = -32, y = 0.
            placeable.place(
                -with(measureScope) { offset.roundToPx() } * 2,
                0
            )
        }
    }
}
