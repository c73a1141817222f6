/*
 * Turns a MutableState of ImageStatus into a function that Coil's AsyncImagePainter success state
 * can call. Each call sets the state to SUCCESS and ignores the success payload.
 */
package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.ImageStatus
import coil.compose.AsyncImagePainter

internal class MainImageSuccessStateHandler(
    private val state: MutableState<ImageStatus>
): ((AsyncImagePainter.State.Success) -> Unit) {
    override fun invoke(success: AsyncImagePainter.State.Success) {
        state.value = ImageStatus.SUCCESS
    }
}
