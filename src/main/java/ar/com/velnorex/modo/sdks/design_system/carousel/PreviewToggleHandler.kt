/*
 * Sets the preview visibility state to exactly the Boolean passed in, whatever its previous value.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.runtime.MutableState

internal class PreviewToggleHandler(private val previewState: MutableState<Boolean>) : (Boolean) -> Unit {
    override operator fun invoke(visible: Boolean) {
        previewState.value = visible
    }
}
