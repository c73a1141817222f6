package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Vertical drag handler: downward drags mark the sheet as dragged and add to its offset
 */
internal class BottomSheetDragHandler(
    private val sheetState: MutableState<Boolean>,
    private val offsetState: MutableFloatState
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Upward and zero deltas are ignored, so the offset only grows. For example, drags of 12,
        // -5 and 8 give an offset of 20.
        if (dragAmount > 0f) {
            sheetState.value = true
            offsetState.floatValue = offsetState.floatValue + dragAmount
        }
    }
}
