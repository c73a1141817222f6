/*
 * Routes vertical drags on the sheet into shared state: downward steps set sheetState and grow
 * offsetState, and on drag end a set flag is cleared and onDismiss(true) is called.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects vertical drag gestures on the bottom sheet
 */
internal class BottomSheetDragGesture(
    private val onDismiss: (Boolean) -> Unit,
    private val sheetState: MutableState<Boolean>,
    private val offsetState: MutableFloatState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Drags of 10, -4 and 6 pixels leave the offset 16 higher, since upward steps are ignored.
        detectVerticalDragGestures(
            onDragEnd = BottomSheetDismissAction(
                onDismiss = onDismiss,
                sheetState = sheetState
            ),
            onVerticalDrag = BottomSheetDragHandler(
                sheetState = sheetState,
                offsetState = offsetState
            )
        )
    }
}
