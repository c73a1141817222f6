/*
 * Holds remote config key names as string constants; each is decoded by StringDecoder.decode once,
 * when the object is first initialized, and reused on every later read.
 */
package ar.com.velnorex.modo.sdks.core.featureflags

import app.strings.StringDecoder

object RemoteConfigKey {
    @JvmField
    val THEME_SETUP: String = StringDecoder.decode("GtLs")
    @JvmField
    val WEBVIEW_WHITELISTED_URLS: String =
        StringDecoder.decode("GtLd")
    @JvmField
    val SSL_PINNING_CONDITION: String =
        StringDecoder.decode("GtL0")
    @JvmField
    val BANK_NAME_KEY: String =
        StringDecoder.decode("GtLY")
    @JvmField
    val APP_IDENTITY_VALIDATION: String =
        StringDecoder.decode("GtLM")
    @JvmField
    val REFRESH_TOKEN_URL: String =
        StringDecoder.decode("GtLR")
    @JvmField
    val MARKETING_EVENTS_ENABLED: String =
        StringDecoder.decode("GtLC")
    @JvmField
    val BCRA_ID_KEY: String =
        StringDecoder.decode("GtLz")
    @JvmField
    val ALLOWED_ROUTES_LIST: String =
        StringDecoder.decode("GtLD")
}
