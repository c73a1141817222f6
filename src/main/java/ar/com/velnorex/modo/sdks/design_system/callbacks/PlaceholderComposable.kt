/*
 * A single shared composable that emits no UI, usable as an empty slot value.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

object PlaceholderComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Renders nothing
    }
}
