/*
 * Holds the arguments getWebViewContent needs for a single GIF url, so a caller can start the
 * request later without passing them again. The result arrives through the shared webViewContent
 * state.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import android.content.Context
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProvider
import ar.com.velnorex.modo.sdks.design_system.components.giphy.getWebViewContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import kotlinx.coroutines.CoroutineScope

/** Requests the GIF WebView content using the captured scope. */
class GifWebViewLoader(
    private val scope: CoroutineScope,
    private val context: Context,
    private val provider: GiphyProvider,
    private val theme: ThemeProvider,
    private val url: String,
    private val webViewContent: MutableState<String>,
) {
    fun load() {
        // Called as an extension on the captured scope, so load itself neither suspends nor
        // returns a value.
        scope.getWebViewContent(context, provider, theme, url, webViewContent)
    }
}
