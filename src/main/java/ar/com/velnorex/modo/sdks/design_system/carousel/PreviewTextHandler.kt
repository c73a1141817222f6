/*
 * Writes each received string into the given preview text state, replacing the previous value.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.runtime.MutableState

internal class PreviewTextHandler(private val previewText: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(value: String) {
        previewText.value = value
    }
}
