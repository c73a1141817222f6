package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Updates the sheet offset with a given value.
 */
internal class SheetOffsetUpdater(
    private val sheetOffsetState: MutableState<Dp>
) : (Dp) -> Unit {

    override fun invoke(offset: Dp) {
        // Replaces the offset outright. Drag handling measures every height from this stored
        // value.
        sheetOffsetState.value = offset
    }
}
