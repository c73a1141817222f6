/*
 * Adapts LoadingContainer into a no-argument composable object so it can be passed as content,
 * holding the slider state it forwards on each invocation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.LoadingContainer

class LoadingContentLambda(private val state: CollapsedSliderState) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke() {
        LoadingContainer(state)
    }
}
