/*
 * Supplies remote-config flag keys alongside local fallback values matched to them by name. Keys
 * and the slider default are decoded at runtime on first access, while the scalar defaults are
 * const and get inlined into callers, so changing one requires rebuilding those callers.
 */
package com.cynorix.main.data.constants

import app.strings.StringDecoder.decode
import com.cynorix.main.data.model.remoteconfig.CustomSliderData
import com.cynorix.main.data.model.remoteconfig.SliderTheme

object RemoteConfigConstants {

    object RemoteConfigFlags {
        val ALLOWED_ROUTES_LIST = decode("GzsGA")
        val BNPL = decode("GzsGB")
        val MODO_HINCHA = decode("GzsG6")
        val ONLY_BANK_CARDS = decode("GzsGL")
        val MAX_ATTEMPTS = decode("GzsGk")
        val TIME_INTERVAL = decode("GzsGW")
        val CUSTOM_SLIDER_DATA = decode("GzsGi")
        val SECURE_PAYMENT_ENABLED = decode("GzsGh")
    }

    object RemoteConfigDefaultValues {
        const val MAX_ATTEMPTS_DEFAULT_VALUE = 20
        const val TIME_INTERVAL_DEFAULT_VALUE = 3000L
        const val BNPL_DEFAULT_VALUE = false
        const val MODO_HINCHA_DEFAULT_VALUE = false
        const val ONLY_BANK_CARDS_DEFAULT_VALUE = false
        /**
         * The default slider is built from positional arguments, so the order must match the
         * CustomSliderData and SliderTheme constructors. The theme list's second and third entries
         * share one encoded input, and "white" is the only literal passed without decode.
         */
        val CUSTOM_SLIDER_DATA_DEFAULT_VALUE = CustomSliderData(
            SliderTheme(
                listOf(
                    decode("GzsT"),
                    decode("Gzsu"),
                    decode("Gzsu")
                ),
                decode("Gzsm"),
                decode("GzsZ"),
                "white"
            ),
            decode("GzsD"),
            decode("GzsM"),
            decode("Gzsj"),
            decode("GzsE")
        )
    }

}
