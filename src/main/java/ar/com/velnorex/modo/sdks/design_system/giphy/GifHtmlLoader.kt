/*
 * Reads the single-GIF HTML template from assets and fills it with the API key, the light
 * background colour, the GIF url and a fixed decoded string. It then stores the page in the shared
 * webViewContent state.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import android.content.Context
import androidx.compose.runtime.MutableState
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProvider
import ar.com.velnorex.modo.sdks.design_system.components.giphy.loadHTML
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Builds the GIF HTML from the asset template and stores it in the state. */
class GifHtmlLoader(
    private val context: Context,
    private val provider: GiphyProvider,
    private val theme: ThemeProvider,
    private val url: String,
    private val webViewContent: MutableState<String>,
) {
    suspend fun load() {
        // The assignment runs only after loadHTML returns, so a failure while opening or filling
        // the template keeps the old content.
        webViewContent.value =
            context.assets
                .open("webviews/giphyGif.html")
                .loadHTML(
                    provider.getApiKey(),
                    theme.colors.backgroundLight,
                    url,
                    StringDecoder.decode("Gtss"),
                )
    }
}
