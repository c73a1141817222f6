/*
 * Works as a function from Density to a popup offset, computed only from the anchor integer; the
 * density argument is never read.
 */
package ar.com.velnorex.modo.sdks.design_system.assetpreview

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PopupOffsetCalculator(
    private val anchor: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val xPx = 15
        val yPx = -(anchor - 20)
        // With anchor 100, x = 100 - 15 = 85 and y = -(100 - 20) = -80.
        return IntOffset(anchor - xPx, yPx)
    }
}
