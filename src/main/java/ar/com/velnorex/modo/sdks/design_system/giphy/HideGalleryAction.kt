package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.MutableState

/** Sets the visibility state to false. */
class HideGalleryAction(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Idempotent: calling it again when already hidden leaves the state unchanged.
        visible.value = false
    }
}
