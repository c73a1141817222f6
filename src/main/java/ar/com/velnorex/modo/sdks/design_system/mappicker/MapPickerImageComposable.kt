/*
 * Pairs an image URL with nested content so that the map picker image can be passed as a
 * parameterless composable.
 */
package ar.com.velnorex.modo.sdks.design_system.mappicker

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mappicker.MapPickerImage

/**
 * Composable lambda that calls [MapPickerImage] with the captured arguments.
 */
internal class MapPickerImageComposable(
    private val imageUrl: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    /**
     * The URL and content are forwarded unchanged on every composition.
     */
    @Composable
    override fun invoke() = MapPickerImage(
        imageUrl,
        content
    )
}
