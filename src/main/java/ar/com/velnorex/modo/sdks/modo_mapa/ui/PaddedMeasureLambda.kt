/*
 * A layout measure function that lets its child measure wider than the incoming constraints and
 * then shifts it toward the start edge by paddingDp.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class PaddedMeasureLambda(
    private val paddingDp: Dp
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val paddingPx = scope.run { paddingDp.roundToPx() }
        // For example, 16dp at density 2 gives 32px, so a 360px maxWidth becomes 360 + 256 =
        // 616px.
        val infiniteConstraints = constraints.copy(
            maxWidth = constraints.maxWidth + (paddingPx * 8)
        )
        val placeable = measurable.measure(infiniteConstraints)
        return scope.layout(placeable.width, placeable.height) {
            // placeRelative mirrors x in right-to-left layouts, so the shift always goes toward
            // the start edge.
            placeable.placeRelative(x = -paddingPx, y = 0)
        }
    }
}
