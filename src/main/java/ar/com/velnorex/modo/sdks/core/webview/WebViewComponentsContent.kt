/*
 * Bundles a web view, a header map, integer flags and a back callback, then passes them unchanged
 * to SetupWebViewComponents during composition.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.core.commons.webview.SetupWebViewComponents

internal class WebViewComponentsContent(
    private val webView: WebView,
    private val headers: Map<String, String>,
    private val flags: Int,
    private val onBack: () -> Unit
) {

    /**
     * Must run inside a composition, per the Composable annotation.
     */
    @Composable
    operator fun invoke() {
        SetupWebViewComponents(
            webView = webView,
            headers = headers,
            flags = flags,
            onBack = onBack
        )
    }
}
