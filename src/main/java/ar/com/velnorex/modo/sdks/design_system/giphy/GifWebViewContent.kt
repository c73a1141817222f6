/*
 * Renders GiphyGifWebView for a url and reads gifUrl's current value, so the view is recomposed
 * when that state changes.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.GiphyGifWebView

/** Box content showing the GIF WebView. */
class GifWebViewContent(
    private val url: String,
    private val onDismiss: (() -> Unit)?,
    private val gifUrl: MutableState<String>,
) {
    /**
     * The wrapping lambda turns a null onDismiss into a no-op.
     */
    @Composable
    operator fun invoke() =
        GiphyGifWebView(url, gifUrl.value, { onDismiss?.invoke() })
}
