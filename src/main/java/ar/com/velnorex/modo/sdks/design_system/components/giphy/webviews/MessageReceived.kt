/*
 * Receives strings the page posts via postMessage and hands each, unchanged, to the Kotlin
 * callback.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews

import android.webkit.JavascriptInterface

class MessageReceived(private val onMessageReceived: (size: String) -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String) {
        onMessageReceived(message)
    }
}
