/*
 * Evaluates the stored script in a given WebView, with a decoded fixed prefix before it and a
 * decoded suffix after it.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy2

import android.webkit.WebView
import app.strings.StringDecoder

internal class GalleryWebViewScriptRunner(
    private val script: String
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // The null callback drops whatever value the script returns.
        webView.evaluateJavascript(
            StringDecoder.decode("GtrG") + script + StringDecoder.decode("GtrT"),
            null
        )
    }
}
