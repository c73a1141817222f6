/*
 * Callback object that records slider offsets into the shared collapsed slider state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.ui.unit.IntOffset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState

/**
 * Stores the new slider offset in [sliderState].
 */
internal class SliderPositionSetter(
    private val sliderState: CollapsedSliderState,
) : (IntOffset) -> Unit {
    /**
     * Passable wherever an IntOffset callback is expected; each call forwards the offset.
     */
    override fun invoke(offset: IntOffset) {
        sliderState.setPosition(offset)
    }
}
