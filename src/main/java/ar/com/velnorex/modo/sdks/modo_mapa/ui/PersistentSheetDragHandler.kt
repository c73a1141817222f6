/*
 * Wires drag gestures on the persistent sheet. detectDragGestures calls the start, drag and end
 * callbacks built here, and all three share the same two MutableState objects. As a result, what
 * onDrag writes during a gesture is what the end callback reads when the gesture finishes.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants

internal class PersistentSheetDragHandler(
    private val expandedHeight: Dp,
    private val halfExpandedHeight: Dp,
    private val collapsedHeight: Dp,
    private val heightState: MutableState<Dp>,
    private val dragOffsetState: MutableState<Float>,
    private val sheetConstants: PersistentSheetConstants,
    private val onStateChange: (PersistentSheetConstants) -> Unit
) : PointerInputEventHandler {
    /**
     * A fresh set of callback objects is built each time this block starts, and detectDragGestures
     * then keeps handling gestures until the coroutine is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // heightState (Dp) is what onDrag writes and what the end callback receives as
        // dragOffsetState, while dragOffsetState (Float) becomes the end callback's
        // sheetHeightState. No onDragCancel is supplied, so a cancelled drag skips the end
        // callback.
        detectDragGestures(
            onDragStart = SheetDragHandler(
                heightState = heightState,
                dragOffsetState = dragOffsetState
            ),
            onDragEnd = PersistentSheetDragEndLambda(
                expandedHeight = expandedHeight,
                halfExpandedHeight = halfExpandedHeight,
                collapsedHeight = collapsedHeight,
                onStateChange = onStateChange,
                sheetConstants = sheetConstants,
                dragOffsetState = heightState,
                sheetHeightState = dragOffsetState
            ),
            onDrag = PersistentSheetDragLambda(
                minHeight = expandedHeight,
                maxHeight = collapsedHeight,
                heightState = heightState
            )
        )
    }
}
