/*
 * Resolves the logger and crash reporting manager from Koin and runs setup only when that manager
 * is a SentryCrashReportingManager; any other implementation just produces an error log.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object CrashReportingWrapperInitializer : KoinComponent {

    @JvmStatic
    suspend fun setup() {
        // get() resolves at call time, so Koin must be started before setup is called.
        val logger: Logger = get()
        val crashReportingManager: CrashReportingManager = get()

        // Only the Sentry implementation needs an explicit setup
        (crashReportingManager as? SentryCrashReportingManager)?.setup()
            ?: logger.error(StringDecoder.decode("GtDT"), StringDecoder.decode("GtDu"))
    }

    @JvmField
    val TAG: String = StringDecoder.decode("GtDt")
}
