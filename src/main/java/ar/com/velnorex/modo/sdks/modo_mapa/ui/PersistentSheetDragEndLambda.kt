/*
 * Runs when a drag on the persistent sheet ends. It reads the current Dp offset and Float height
 * from the two shared states and hands them to handleOnDragEnd, together with the three configured
 * heights and the state-change callback. A SheetOffsetUpdater is passed along so the offset state
 * can be written back.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.handleOnDragEnd
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.readOffset
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.readHeight

internal class PersistentSheetDragEndLambda(
    private val expandedHeight: Dp,
    private val halfExpandedHeight: Dp,
    private val collapsedHeight: Dp,
    private val dragOffsetState: MutableState<Dp>,
    private val sheetHeightState: MutableState<Float>,
    private val sheetConstants: PersistentSheetConstants,
    private val onStateChange: (PersistentSheetConstants) -> Unit
) : Function0<Unit> {
    /**
     * Both states are read when invoke runs, not at construction, so the values are whatever the
     * drag callbacks wrote last.
     */
    override fun invoke() {
        // sheetConstants is passed as its toString() result rather than as the object itself.
        handleOnDragEnd(
            currentOffset = dragOffsetState.readOffset(),
            currentHeight = sheetHeightState.readHeight(),
            expandedHeight = expandedHeight,
            halfExpandedHeight = halfExpandedHeight,
            collapsedHeight = collapsedHeight,
            onStateChange = onStateChange,
            sheetConstants = sheetConstants.toString(),
            storeOffset = SheetOffsetUpdater(dragOffsetState)
        )
    }
}
