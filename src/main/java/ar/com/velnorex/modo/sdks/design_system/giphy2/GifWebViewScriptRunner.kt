/*
 * Works like the gallery runner, but wraps the stored script in its own decoded prefix and suffix
 * before evaluating it.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy2

import android.webkit.WebView
import app.strings.StringDecoder

internal class GifWebViewScriptRunner(
    private val script: String
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Because no callback is given, return values are dropped.
        webView.evaluateJavascript(
            StringDecoder.decode("GtrZ") + script + StringDecoder.decode("Gtrm"),
            null
        )
    }
}
