/*
 * Reads the Amplitude API key from remote config and hands it to the AnalyticsManager bound in
 * Koin. It proceeds only when the key is non-empty and the binding is an
 * AmplitudeAnalyticsManager; otherwise it logs an error.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

object AnalyticsWrapperInitializer: KoinComponent
{
    private val TAG = StringDecoder.decode("ton")

    @JvmStatic
    suspend fun setup() {
        with (get<RemoteConfig>().getString(StringDecoder.decode("toP"), defaultValue = StringDecoder.decode("tol"))) {
            when(length) {
                0 -> {
                    logger.error(StringDecoder.decode("to1"), StringDecoder.decode("to9"))
                }
                else -> {
                    (get<AnalyticsManager>() as? AmplitudeAnalyticsManager)?.setup(this) ?: logger.error(StringDecoder.decode("to2"), StringDecoder.decode("to4"))
                }
            }
        }
    }

    // The logger is resolved lazily, on its first use inside setup.
    private val logger by inject<Logger>()

}
