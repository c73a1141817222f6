/*
 * Reloads the web view held in the state, and does nothing while the state is null.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewReloader(
    private val state: MutableState<WebView?>
) {

    fun reload() {
        state.value?.reload()
    }
}
