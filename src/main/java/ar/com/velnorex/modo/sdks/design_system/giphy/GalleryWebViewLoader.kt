/*
 * Holds everything getWebViewContent needs for the gallery, so a caller can start the request
 * later through load without passing the arguments again. The resulting page is delivered through
 * the shared webViewContent state.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import android.content.Context
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProvider
import ar.com.velnorex.modo.sdks.design_system.components.giphy.getWebViewContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import kotlinx.coroutines.CoroutineScope

/** Requests the gallery WebView content using the captured scope. */
class GalleryWebViewLoader(
    private val scope: CoroutineScope,
    private val context: Context,
    private val provider: GiphyProvider,
    private val theme: ThemeProvider,
    private val webViewContent: MutableState<String>,
) {
    fun load() {
        // Called as an extension on the captured scope, so load itself neither suspends nor
        // returns a value.
        scope.getWebViewContent(context, provider, theme, webViewContent)
    }
}
