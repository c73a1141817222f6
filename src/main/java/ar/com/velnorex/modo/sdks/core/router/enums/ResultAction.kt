/*
 * Closed set of result actions; each variant passes a decoded raw value to the base, and only
 * Navigate carries a route id and optional parameters.
 */
package ar.com.velnorex.modo.sdks.core.router.enums

import app.strings.StringDecoder

sealed class ResultAction(val rawValue: String) {

    companion object {
        @JvmField
        val NAVIGATE_KEY: String = StringDecoder.decode("GG8M")
    }

    data object CloseParent: ResultAction(StringDecoder.decode("GG8Y"))
    data object RefreshWebView: ResultAction(StringDecoder.decode("GG85"))

    data class Navigate(val routeId: String, val navigationParams: Map<String, Any>?): ResultAction(StringDecoder.decode("GG8G"))

}
