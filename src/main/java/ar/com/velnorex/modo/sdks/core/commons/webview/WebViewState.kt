/*
 * Lists the outcomes of URL interception that the state handler dispatches on. Stateless cases are
 * data objects, and cases that carry a payload are data classes. Each case overrides toString with
 * a decoded label.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import app.strings.StringDecoder

sealed class WebViewState {
    data object SessionExpired : WebViewState() {
        override fun toString() = StringDecoder.decode("GtUb")
    }

    data object AllowedUrl : WebViewState() {
        override fun toString() = StringDecoder.decode("GtUZ")
    }

    /**
     * url is nullable because the interceptor takes it straight from the query parameter. The
     * handler turns null into an empty string.
     */
    data class ShareUrl(
        var url: String?
    ) : WebViewState() {
        override fun toString() = StringBuilder()
            .append(StringDecoder.decode("GtUY"))
            .append(url)
            .append(')')
            .toString()
    }

    /**
     * params defaults to null. The interceptor always passes a map of the query parameters other
     * than the route id key.
     */
    data class RoutingUrl(
        val routeId: String,
        val params: Map<String, Any>? = null
    ) : WebViewState() {
        override fun toString() = StringBuilder()
            .append(StringDecoder.decode("GtUR"))
            .append(routeId)
            .append(StringDecoder.decode("GtU0"))
            .append(params)
            .append(')')
            .toString()
    }

    data object BlockedUrl : WebViewState() {
        override fun toString() = StringDecoder.decode("GtUu")
    }

    data object Close : WebViewState() {
        override fun toString() = StringDecoder.decode("GtUm")
    }
}
