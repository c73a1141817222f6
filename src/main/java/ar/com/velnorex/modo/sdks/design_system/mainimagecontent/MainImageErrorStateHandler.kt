/*
 * Turns a MutableState of ImageStatus into a function that Coil's AsyncImagePainter error state
 * can call. Each call sets the state to ERROR and ignores the error's details.
 */
package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.ImageStatus
import coil.compose.AsyncImagePainter

internal class MainImageErrorStateHandler(
    private val state: MutableState<ImageStatus>
): ((AsyncImagePainter.State.Error) -> Unit) {
    override fun invoke(error: AsyncImagePainter.State.Error) {
        state.value = ImageStatus.ERROR
    }
}
