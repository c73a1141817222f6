/*
 * Flips the held Boolean state on each call, so two calls restore the original value.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.runtime.MutableState

internal class PreviewVisibilityToggle(private val visibilityState: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        visibilityState.value = !visibilityState.value
    }
}
