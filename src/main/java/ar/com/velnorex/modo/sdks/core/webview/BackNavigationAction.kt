/*
 * Binds a web view and a back callback into a no-argument function that delegates to goBack.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import ar.com.velnorex.modo.sdks.core.commons.webview.goBack

internal class BackNavigationAction(
    private val webView: WebView,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        goBack(webView, onBack)
    }
}
