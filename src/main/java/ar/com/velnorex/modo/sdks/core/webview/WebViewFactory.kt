/*
 * Builds a new WebView for a context, applies setupWebView and then configureSettings, and makes
 * it focusable, including in touch mode, before returning it.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.content.Context
import android.webkit.WebView
import ar.com.velnorex.modo.sdks.core.commons.webview.configureSettings
import ar.com.velnorex.modo.sdks.core.commons.webview.setupWebView

internal class WebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        setupWebView(webView)
        configureSettings(webView)
        webView.setFocusable(true)
        webView.setFocusableInTouchMode(true)
        return webView
    }

    companion object {
        /**
         * One shared factory instance is enough because the class holds no state.
         */
        val instance = WebViewFactory()
    }
}
