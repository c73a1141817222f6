/*
 * Supplies a placement block for a custom layout that puts one placeable at a negative horizontal
 * position with no vertical shift.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/**
 * Places the content shifted left by twice the given offset.
 */
internal class PlaceOffsetScope(
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
    private val offsetDp: Dp
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Rounds the Dp to pixels before doubling and negating: 8.dp at density 2 gives 16 px, so
        // x is -32.
        val offset = -measureScope.roundToPx(offsetDp) * 2
        scope.place(placeable, x = offset, y = 0)
    }
}
