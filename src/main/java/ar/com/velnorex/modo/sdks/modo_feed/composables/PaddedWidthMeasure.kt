/*
 * Measures a child with a widened maxWidth and places it through PlaceableOffsetLambda, which
 * receives the same spacing.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class PaddedWidthMeasure(
    private val spacing: Dp
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // For example, spacing 4.dp at density 2 is 8 px; times 4 times 2, maxWidth grows by 64
        // px.
        val additionalWidth = scope.roundToPx(spacing) * 4 * 2
        val newConstraints = constraints.copy(maxWidth = constraints.maxWidth + additionalWidth)
        val placeable = measurable.measure(newConstraints)

        // Reports the child's own size, which may exceed the original maxWidth.
        return scope.layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = PlaceableOffsetLambda(placeable, scope, spacing)
        )
    }
}
