package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable

/**
 * Composable wrapper that invokes the captured content
 */
internal class TraceableContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Adds no behavior; content runs in the caller's composition.
        content()
    }
}
