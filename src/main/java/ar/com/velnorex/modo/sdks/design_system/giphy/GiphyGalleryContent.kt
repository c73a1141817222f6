/*
 * Captures a theme, a search query and a selection callback. A plain object can then render the
 * same GiphyGallery call later without taking any arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyGallery
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Calls GiphyGallery again with the captured arguments. */
class GiphyGalleryContent(
    private val theme: ThemeProvider,
    private val query: String,
    private val onGifSelected: (String) -> Unit,
) {
    /**
     * Must be invoked from inside a composition.
     */
    @Composable
    operator fun invoke() = GiphyGallery(theme, query, onGifSelected)
}
