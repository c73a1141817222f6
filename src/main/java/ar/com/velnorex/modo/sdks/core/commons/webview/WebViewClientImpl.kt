/*
 * A WebView client that routes navigation through a WebViewUrlInterceptor, fetched from Koin on
 * each callback, and reports events through the constructor callbacks. On a history update it may
 * emit a new state. For any non-null url it then pushes config read from the url's parameters to
 * updateComponents. A load is cancelled when the interceptor returns BlockedUrl. Page start and
 * page finish run the base method before the matching callback.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class WebViewClientImpl(
    private val settings: WebViewSettings,
    private val whiteListedUrls: List<String>,
    private val updateComponents: (componentsToUpdate: Map<String, Any>) -> Unit,
    private val onPageStarted: () -> Unit,
    private val onPageFinished: () -> Unit,
    private val onNewState: (WebViewState) -> Unit,
) : WebViewClient(), KoinComponent {
    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        get<WebViewUrlInterceptor>().let {
            it.intercept(view, Uri.parse(url), whiteListedUrls).let { newState ->
                when (newState) {
                    is WebViewState.SessionExpired, is WebViewState.BlockedUrl, is WebViewState.ShareUrl, is WebViewState.RoutingUrl, is WebViewState.Close-> onNewState(newState)
                    else -> super.doUpdateVisitedHistory(view, url, isReload)
                }
            }
            // This runs whatever state was returned, even after a block or a close.
            url?.let { stringUrl ->
                it.getWebViewConfigFromRequestParams(stringUrl).let {
                    updateComponents(it)
                }
            }
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        onPageFinished()
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        onPageStarted()
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?,
    ): Boolean =
        get<WebViewUrlInterceptor>().let {
            (it.intercept(webView, Uri.parse(request?.url.toString()), whiteListedUrls, true) is WebViewState.BlockedUrl) ||
                super.shouldOverrideUrlLoading(webView, request)
        }
}
