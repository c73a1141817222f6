/*
 * Captures a GIF's url, width, height, close callback and theme. A plain object can then render
 * the same GiphyGif call later without taking any arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyGif
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Calls GiphyGif again with the captured arguments. */
class GifContent(
    private val url: String,
    private val width: Dp,
    private val height: Dp,
    private val onClose: () -> Unit,
    private val theme: ThemeProvider,
) {
    /**
     * Must be invoked from inside a composition.
     */
    @Composable
    operator fun invoke() = GiphyGif(url, width, height, onClose, theme)
}
