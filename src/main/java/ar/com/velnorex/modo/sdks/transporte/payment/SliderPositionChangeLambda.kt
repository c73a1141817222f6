/*
 * Adapts the slider's position callback into a Function1 object that forwards each IntOffset to
 * the shared CollapsedSliderState.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.ui.unit.IntOffset
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState

/**
 * Slider position change callback.
 */
internal class SliderPositionChangeLambda(
    private val sliderState: CollapsedSliderState
) : Function1<IntOffset, Unit> {
    override fun invoke(position: IntOffset) {
        // Every reported offset is forwarded unchanged, including repeats.
        sliderState.setPosition(position)
    }
}
