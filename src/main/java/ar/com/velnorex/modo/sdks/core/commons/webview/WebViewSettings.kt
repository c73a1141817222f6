/*
 * Carries the per-screen flags for a web view. All flags default to false, so callers set only the
 * ones they need. The companion holds decoded key names, which JvmField exposes to Java as static
 * fields. The class also overrides toString with decoded labels.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import app.strings.StringDecoder

data class WebViewSettings(
    val requiresAuthorization: Boolean = false,
    val enableSystemBackButton: Boolean = false,
    val requiresLocation: Boolean = false,
    val refreshSessionAtInit: Boolean = false,
    val reloadOnReturn: Boolean = false,
) {
    /**
     * Each key is decoded once, when the companion is initialised, and the same instance is reused
     * afterwards.
     */
    companion object {
        @JvmField
        val AUTH_KEY = StringDecoder.decode("GtUtj")
        @JvmField
        val LATEST_LAUNCH_RESULT_KEY = StringDecoder.decode("GtUtM")
        @JvmField
        val STATUS_BAR_HEIGHT_KEY = StringDecoder.decode("GtUtz")
        @JvmField
        val GEO_LAT_KEY = StringDecoder.decode("GtUtE")
        @JvmField
        val GEO_LONG_KEY = StringDecoder.decode("GtUtD")
        @JvmField
        val SHOW_BACK_BUTTON = StringDecoder.decode("GtUtY")
    }

    /**
     * Each decoded label is followed by its flag value in declaration order, and the string closes
     * with ')'. A new flag needs its own label here to appear in the output.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode("GtUtC"))
            .append(requiresAuthorization)
            .append(StringDecoder.decode("GtUtR"))
            .append(enableSystemBackButton)
            .append(StringDecoder.decode("GtUt0"))
            .append(requiresLocation)
            .append(StringDecoder.decode("GtUts"))
            .append(refreshSessionAtInit)
            .append(StringDecoder.decode("GtUtd"))
            .append(reloadOnReturn)
            .append(')')
            .toString()
    }
}
