package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.MutableState

/**
 * Drag-end handler: if the sheet was dragged, clears the flag and notifies the dismiss callback
 */
internal class BottomSheetDismissAction(
    private val onDismiss: (Boolean) -> Unit,
    private val sheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A drag that ends without downward movement is a no-op, and onDismiss always receives
        // true.
        if (sheetState.value) {
            sheetState.value = false
            onDismiss(true)
        }
    }
}
