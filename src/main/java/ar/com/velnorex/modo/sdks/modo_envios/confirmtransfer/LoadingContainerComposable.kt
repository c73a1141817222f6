/*
 * Thin composable wrapper around LoadingContainer that passes the collapsed slider state through
 * unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.LoadingContainer

/**
 * Recomposes [LoadingContainer] with the same slider state.
 */
@Composable
internal fun LoadingContainerComposable(
    sliderState: CollapsedSliderState,
) {
    // The same state object is shared, so LoadingContainer reads the slider's current state.
    LoadingContainer(sliderState)
}
