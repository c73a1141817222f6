/*
 * Embeds a JavaScript-enabled WebView in Compose that shows an HTML string, lets the page report a
 * picked item back to Kotlin, and signals when page loading ends. The composable creates the view
 * once through createWebView. Page messages reach onSelected through GifSelected. Each finished
 * page load calls onDismiss.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

@Composable
fun GiphyGalleryWebView(
    url: String,
    gifId: String? = null,
    themeProvider: ThemeProvider = get(),
    onSelected: (gifId: String) -> Unit,
    onDismiss: () -> Unit
) {
    // factory runs only when the view is first created, so gifId and the callbacks are taken from
    // the first composition. update runs on recomposition and evaluates url as a JavaScript
    // snippet, not as an address to load.
    AndroidView(
        factory = { context -> createWebView(context, onSelected, onDismiss, gifId) },
        modifier = Modifier.background(themeProvider.colors.backgroundLight),
        update = { webView -> webView.evaluateJavascript(url, null) }
    )
}

fun createWebView(
    context: Context,
    onGifSelected: (String) -> Unit,
    onFinished: () -> Unit,
    htmlString: String?
): WebView {
    return WebView(context).also { webView ->
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Routes the page's webkit message handler to the Android JavaScript interface
                webView.evaluateJavascript(
                    "window.webkit = { messageHandlers: { componentClicked: window.AndroidListener} }"
                ) {}
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every completed page load, including the first HTML load, so the
                // caller's onDismiss fires once the content is ready.
                onFinished()
            }
        }
        webView.addJavascriptInterface(GifSelected(onGifSelected), StringDecoder.decode("GG1Z"))
        // With a null string nothing is loaded. Otherwise the HTML loads with no base URL, so
        // relative links in it resolve against no origin.
        if (htmlString != null) {
            webView.loadDataWithBaseURL(
                null, htmlString, "text/html", StringDecoder.decode("GG1m"), null
            )
        }
    }
}
