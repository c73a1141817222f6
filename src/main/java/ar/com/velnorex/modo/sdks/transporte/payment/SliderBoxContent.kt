/*
 * Passes the collapsed slider state and click callback unchanged to SliderBox, adding no layout or
 * state of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.SliderBox

@Composable
private fun SliderBoxContent(
    state: CollapsedSliderState,
    onClick: () -> Unit,
) {
    SliderBox(
        state,
        onClick,
    )
}
