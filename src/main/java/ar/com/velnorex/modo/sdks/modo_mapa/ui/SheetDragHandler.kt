/*
 * Converts vertical drag deltas into a new sheet height derived from the stored sheet offset.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/**
 * Handles drag gestures for the sheet.
 */
internal class SheetDragHandler(
    private val sheetOffsetState: MutableState<Dp>,
    private val sheetHeightState: MutableState<Dp>
) : (Offset) -> Unit {

    override fun invoke(dragAmount: Offset) {
        // The height is rebuilt from the offset on each event, not accumulated, and the raw y
        // delta is used as a dp value: dragging up 26 (y = -26) yields offset + 10.dp.
        sheetHeightState.value = Dp(-dragAmount.y) / 2.6f + sheetOffsetState.value
    }
}
