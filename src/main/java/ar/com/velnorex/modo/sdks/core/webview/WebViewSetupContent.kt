/*
 * Captures a web view, settings, colors, a back callback and an integer event callback, and
 * forwards them all to SetupWebView during composition.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.core.commons.webview.SetupWebView
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewColors
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings

internal class WebViewSetupContent(
    private val webView: WebView,
    private val settings: WebViewSettings,
    private val colors: WebViewColors,
    private val onBack: () -> Unit,
    private val onEvent: (Int) -> Unit
) {

    /**
     * Callable only from composable code, and each invocation passes the same captured values.
     */
    @Composable
    operator fun invoke() {
        SetupWebView(
            webView = webView,
            settings = settings,
            colors = colors,
            onBack = onBack,
            onEvent = onEvent
        )
    }
}
