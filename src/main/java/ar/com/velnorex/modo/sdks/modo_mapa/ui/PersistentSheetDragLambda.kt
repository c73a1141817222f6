/*
 * On each drag event, converts the vertical drag distance into a change of the sheet height stored
 * in heightState, kept between minHeight and maxHeight.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.writeOffset
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.readOffset

internal class PersistentSheetDragLambda(
    private val minHeight: Dp,
    private val maxHeight: Dp,
    private val heightState: MutableState<Dp>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset
    ) {
        val currentHeight = heightState.readOffset()
        // Upward drags (negative y) increase the height. The raw y value is read as dp and divided
        // by 2.6, so y = -26 at 200dp gives 210dp.
        val newHeight = currentHeight + (-dragAmount.y).dp / 2.6f
        // The max wraps the min, so if minHeight exceeds maxHeight the result is always minHeight.
        heightState.writeOffset(max(minHeight, min(maxHeight, newHeight)))
    }
}
