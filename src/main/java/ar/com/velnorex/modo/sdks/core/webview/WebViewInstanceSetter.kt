/*
 * Saves the given web view into a nullable Compose state, the same kind of state WebViewReloader
 * reads.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewInstanceSetter(
    private val state: MutableState<WebView?>
) : (WebView) -> Unit {
    override fun invoke(webViewInstance: WebView) {
        state.value = webViewInstance
    }
}
