/*
 * Captures a web view, settings, token and callback so that invoking it inside composition renders
 * SetAccessToken with those values.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.core.commons.webview.SetAccessToken
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings

internal class SetAccessTokenContent(
    private val webView: WebView,
    private val settings: WebViewSettings,
    private val token: String,
    private val onTokenReady: (String) -> Unit
) {

    /**
     * Callable only from composable code, as the annotation requires.
     */
    @Composable
    operator fun invoke() {
        SetAccessToken(
            webView = webView,
            settings = settings,
            token = token,
            onTokenReady = onTokenReady
        )
    }
}
