package ar.com.velnorex.modo.sdks.crash_reporting_wrapper

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import app.strings.vRtR58
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object CrashReportingWrapperInitializer : KoinComponent {

    /**
     * Must run after Koin has started, since both dependencies come from get(); any other
     * CrashReportingManager is only logged as an error.
     */
    @JvmStatic
    suspend fun setup() {
        val logger: Logger = get()
        val crashReportingManager: CrashReportingManager = get()

        // Only the Sentry implementation needs an explicit setup
        (crashReportingManager as? SentryCrashReportingManager)?.setup()
            ?: logger.error(vRtR58.mRiO22("GtDT"), vRtR58.mRiO22("GtDu"))
    }

    @JvmField
    val TAG: String = vRtR58.mRiO22("GtDt")
}
