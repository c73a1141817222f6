/*
 * Maps a requested sheet status to one of three caller-supplied heights and stores it in the
 * shared sheet offset state.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants

/**
 * Updates the sheet offset based on the requested status.
 */
internal suspend fun offsetAnimation(
    sheetStatus: PersistentSheetConstants,
    collapseSheetHeight: Dp,
    middleSheetHeight: Dp,
    expandSheetHeight: Dp,
    sheetOffsetState: MutableState<Dp>
) {
    // The when has no else branch, so it must cover every PersistentSheetConstants value, and a
    // new value won't compile here until it gets a height. The offset is set in one step, so
    // MIDDLE writes middleSheetHeight directly.
    val dps = when (sheetStatus) {
        PersistentSheetConstants.COLLAPSE -> collapseSheetHeight
        PersistentSheetConstants.MIDDLE -> middleSheetHeight
        PersistentSheetConstants.EXPAND -> expandSheetHeight
    }
    sheetOffsetState.value = dps
}
