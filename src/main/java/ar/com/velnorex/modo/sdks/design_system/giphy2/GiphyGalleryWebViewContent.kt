/*
 * Composable wrapper that passes its URL, gif id, theme and both callbacks unchanged to
 * GiphyGalleryWebView, adding no state or layout of its own.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy2

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.GiphyGalleryWebView
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun GiphyGalleryWebViewContent(
    url: String,
    gifId: String,
    themeProvider: ThemeProvider,
    onSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The arguments are positional, so their order must match GiphyGalleryWebView's parameter
    // order.
    GiphyGalleryWebView(
        url,
        gifId,
        themeProvider,
        onSelected,
        onDismiss,
    )
}
