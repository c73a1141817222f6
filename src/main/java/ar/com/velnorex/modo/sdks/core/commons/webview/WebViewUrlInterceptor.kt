/*
 * Sorts each URL the web view is about to load into a WebViewState. intercept checks in a fixed
 * order and the first match wins: repeats, null inputs, host whitelist, session expiry, share,
 * routing, and finally close. The only state shared between calls is the last URL seen.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import android.net.Uri
import android.webkit.WebView
import androidx.core.net.toUri
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite

class WebViewUrlInterceptor {
    /**
     * Holds the previous URL string so that an immediate repeat skips classification and its side
     * effects.
     */
    private var lastInterceptedUrl: String? = null

    /**
     * A null path counts as not expired.
     */
    private fun isSessionExpired(requestedUri: Uri): Boolean =
        requestedUri.path?.contains(StringDecoder.decode("GtUI"))
            ?: false

    /**
     * Only the presence of the parameter name matters. A share parameter with an empty value still
     * matches.
     */
    private fun isShare(requestedUri: Uri): Boolean =
        requestedUri.queryParameterNames?.contains("share")
            ?: false

    // Check if some passed routing id to routing native view
    private fun isRouting(requestedUri: Uri): Boolean =
        requestedUri.path?.contains(StringDecoder.decode("GtUd"))
            ?: false

    private fun isClose(requestedUri: Uri): Boolean =
        requestedUri.path?.contains(StringDecoder.decode("GtUs"))
            ?: false

    // Retrieving config from the request's query parameters
    fun getWebViewConfigFromRequestParams(url: String): Map<String, Any> =
        url.toUri().let { url ->
            mutableMapOf<String, Any>(
                "showBackButton" to (url.getQueryParameter("showBackButton")?.toBoolean() ?: true),
            )
        }

    fun intercept(
        webView: WebView?,
        requestedUri: Uri?,
        whiteListedUrls: List<String>,
        isRequestInterception: Boolean = false
    ): WebViewState {
        // The comparison is by string. A null uri also matches while nothing has been recorded
        // yet.
        if (requestedUri?.toString() == lastInterceptedUrl) {
            return WebViewState.AllowedUrl
        }
        // The URL is recorded before classification, so blocked and routed URLs are remembered as
        // well.
        lastInterceptedUrl = requestedUri?.toString()
        return when {
            webView == null || requestedUri == null -> {
                WebViewState.AllowedUrl
            }
            // The host must match a whitelist entry exactly, so a subdomain of a listed host is
            // blocked. An empty list blocks every URL.
            whiteListedUrls.isEmpty() || !whiteListedUrls.contains(requestedUri.host) -> {
                ExternalWebsite.openUrl(webView.context, requestedUri.toString(), null)
                // When this is a request interception, the URL is opened externally but the web
                // view is not stopped or sent back.
                if (!isRequestInterception) {
                    // The stop and back steps are posted to the web view's thread, not run inline.
                    webView.post {
                        webView.stopLoading()
                        webView.goBack()
                    }
                }
                WebViewState.BlockedUrl
            }
            isSessionExpired(requestedUri) -> {
                WebViewState.SessionExpired
            }
            isShare(requestedUri) -> {
                // Sharing stops the load but keeps the current page, with no goBack.
                webView.post {
                    webView.stopLoading()
                }
                WebViewState.ShareUrl(
                    requestedUri.getQueryParameter("share")
                )
            }
            isRouting(requestedUri) -> {
                // The web view is sent back even when the route id is missing and the result is
                // AllowedUrl.
                webView.post {
                    webView.stopLoading()
                    webView.goBack()
                }
                val queryKey = StringDecoder.decode("GtUv")
                val routeId: String? = requestedUri.getQueryParameter(queryKey)
                if (routeId == null) {
                    WebViewState.AllowedUrl
                } else {
                    val params: MutableMap<String, Any> = mutableMapOf()
                    // Every parameter except the route key is copied as its first value. For
                    // example, route key plus a=1 and c=2 gives RoutingUrl(routeId, {a=1, c=2}).
                    requestedUri.queryParameterNames.forEach {
                        if (it != queryKey) {
                            val param: String =
                                requestedUri.getQueryParameter(it) ?: StringDecoder.decode("GtUS")
                            params[it] = param
                        }
                    }
                    WebViewState.RoutingUrl(routeId, params)
                }
            }
            // This check comes last, so a path that also matches session expiry or routing never
            // yields Close.
            isClose(requestedUri) -> {
                WebViewState.Close
            }
            else -> {
                WebViewState.AllowedUrl
            }
        }
    }
}
