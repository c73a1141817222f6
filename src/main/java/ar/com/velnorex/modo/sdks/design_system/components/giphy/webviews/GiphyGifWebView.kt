/*
 * Shows an HTML snippet in a JavaScript-enabled WebView inside Compose and passes any string the
 * page posts back to onLoad through MessageReceived. The composable builds the view once with
 * createWebView. That view fills its parent and hides both scroll bars. It also installs a shim at
 * page start so the page's result handler calls the registered interface.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.strings.StringDecoder

@Composable
fun GiphyGifWebView(
    gifUrl: String,
    text: String? = null,
    onLoad: (height: String) -> Unit
) {
    // The argument types select this file's createWebView over the gallery's same-named builder in
    // this package. text becomes the loaded HTML, while gifUrl is run as JavaScript on each
    // update.
    AndroidView(
        update = { webView -> webView.evaluateJavascript(gifUrl, null) },
        factory = { context -> createWebView(context, gifUrl, text, onLoad) }
    )
}

fun createWebView(
    context: Context,
    gifSelected: String,
    htmlString: String?,
    onMessageReceived: (String) -> Unit
): WebView {
    return WebView(context).also { webView ->
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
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
                    "window.webkit = { messageHandlers: { result: window.AndroidListener} }"
                ) {}
            }
        }
        webView.addJavascriptInterface(MessageReceived(onMessageReceived), StringDecoder.decode("GG1R"))
        // When text is null the view stays empty. The HTML has no base URL, so relative links in
        // it don't resolve.
        if (htmlString != null) {
            webView.loadDataWithBaseURL(
                null, htmlString, "text/html", StringDecoder.decode("GG10"), null
            )
        }
    }
}
