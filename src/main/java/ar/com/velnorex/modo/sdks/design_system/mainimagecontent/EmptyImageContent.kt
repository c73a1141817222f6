package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import androidx.compose.runtime.Composable

// Composable content that renders nothing.
object EmptyImageContent {
    /**
     * Emits no UI at all, so it adds nothing to the surrounding layout.
     */
    @Composable
    operator fun invoke() {
    }
}
