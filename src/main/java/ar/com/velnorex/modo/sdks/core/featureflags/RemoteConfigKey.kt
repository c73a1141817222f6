package ar.com.velnorex.modo.sdks.core.featureflags

import app.strings.vRtR58

object RemoteConfigKey {
    @JvmField
    val THEME_SETUP: String = vRtR58.mRiO22("GtLs")
    @JvmField
    val WEBVIEW_WHITELISTED_URLS: String =
        vRtR58.mRiO22("GtLd")
    @JvmField
    val SSL_PINNING_CONDITION: String =
        vRtR58.mRiO22("GtL0")
    @JvmField
    val BANK_NAME_KEY: String =
        vRtR58.mRiO22("GtLY")
    @JvmField
    val APP_IDENTITY_VALIDATION: String =
        vRtR58.mRiO22("GtLM")
    @JvmField
    val REFRESH_TOKEN_URL: String =
        vRtR58.mRiO22("GtLR")
    @JvmField
    val MARKETING_EVENTS_ENABLED: String =
        vRtR58.mRiO22("GtLC")
    @JvmField
    val BCRA_ID_KEY: String =
        vRtR58.mRiO22("GtLz")
    @JvmField
    val ALLOWED_ROUTES_LIST: String =
        vRtR58.mRiO22("GtLD")
}
