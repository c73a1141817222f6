/*
 * Loads the URL into the web view with one header holding the session access token, optionally
 * refreshing the session first.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import app.strings.StringDecoder
import java.util.LinkedHashMap

internal class AccessTokenLoader(
    private val settings: WebViewSettings,
    private val sessionManager: InternalSessionManager,
    private val webView: WebView?,
    private val url: String,
    private val onTokenReady: (String) -> Unit
) {

    suspend fun load() {
        val key = StringDecoder.decode("t7C")
        val headers: MutableMap<String, String> = LinkedHashMap()
        // When refresh is on, the header and the callback happen only if the refresh succeeds and
        // a token exists; otherwise no headers are sent.
        if (settings.refreshSessionAtInit) {
            if (sessionManager.refreshSession() && sessionManager.accessToken != null) {
                headers[key] = sessionManager.accessToken.toString()
                onTokenReady(sessionManager.accessToken!!)
            }
        } else {
            headers[key] = sessionManager.accessToken.toString()
        }
        // A null web view loads nothing.
        webView?.loadUrl(url, headers)
    }
}
