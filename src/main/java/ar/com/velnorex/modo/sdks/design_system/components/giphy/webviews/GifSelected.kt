/*
 * Forwards each string the page posts through postMessage, unchanged, to the Kotlin callback.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews

import android.webkit.JavascriptInterface

class GifSelected(private val onGifSelected: (url: String) -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String) {
        onGifSelected(message)
    }
}
