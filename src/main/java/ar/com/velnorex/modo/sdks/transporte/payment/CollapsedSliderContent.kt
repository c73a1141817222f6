package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.slider.Slider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState

/**
 * Column content showing the confirmation slider; reports the slider position
 * to the collapsed slider state and runs the callback once confirmed.
 */
internal class CollapsedSliderContent(
    private val collapsedSliderState: CollapsedSliderState,
    private val onConfirmed: () -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            Slider(
                onCompleted = { onConfirmed() },
                onPositioned = { position ->
                    collapsedSliderState.setPosition(position)
                }
            )
        }
    }
}
