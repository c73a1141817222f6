/*
 * Reads the gallery HTML template from the app's assets and fills it through loadHTML with the
 * provider's API key and the theme's light background colour. It then stores the finished page in
 * the shared webViewContent state.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import android.content.Context
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProvider
import ar.com.velnorex.modo.sdks.design_system.components.giphy.loadHTML
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Builds the gallery HTML from the asset template and stores it in the state. */
class GalleryHtmlLoader(
    private val context: Context,
    private val provider: GiphyProvider,
    private val theme: ThemeProvider,
    private val webViewContent: MutableState<String>,
) {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun load() {
        // The state is written only after open and loadHTML return, so a failure while reading the
        // asset leaves the previous content unchanged.
        webViewContent.value =
            context.assets
                .open("webviews/giphyGallery.html")
                .loadHTML(provider.getApiKey(), theme.colors.backgroundLight)
    }
}
