/*
 * A sealed set of singleton errors that can be thrown as exceptions, each with its own fixed
 * toString text.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import app.strings.StringDecoder

/**
 * Exception() is built with no message, so each error's text lives only in toString, not in
 * message.
 */
sealed class WebViewErrors : Exception() {
    data object MissingWebViewSettings : WebViewErrors() {
        override fun toString(): String = StringDecoder.decode("GtUj")
    }

    data object MissingAccessToken : WebViewErrors() {
        override fun toString(): String = StringDecoder.decode("GtU5")
    }

    data object InvalidSession : WebViewErrors() {
        override fun toString(): String = StringDecoder.decode("GtUtm")
    }

    data object InvalidUrl : WebViewErrors() {
        override fun toString(): String = StringDecoder.decode("GtU8")
    }
}
