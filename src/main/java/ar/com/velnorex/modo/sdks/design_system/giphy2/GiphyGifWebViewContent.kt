/*
 * Composable wrapper that passes the gif URL, text and load callback unchanged to GiphyGifWebView.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy2

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.GiphyGifWebView

@Composable
internal fun GiphyGifWebViewContent(
    gifUrl: String,
    text: String,
    onLoad: (Int) -> Unit,
) {
    // The arguments are positional, so their order must match the callee's.
    GiphyGifWebView(
        gifUrl,
        text,
        onLoad,
    )
}
