package ar.com.velnorex.modo.sdks.crash_reporting_wrapper

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.startCore
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.di.CrashReportingWrapperModule
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigWrapperInitializer
import ar.com.velnorex.modo.sdks.remote_config_wrapper.di.RemoteConfigModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * C6 (crash reporting): with remote config's switch off (the group has no value for it), the Sentry wrapper takes
 * the core's calls and drops them. (With the switch on, setup builds a Sentry hub for the DSN, a URL key that the run's
 * settings don't point at the backend stand-in yet.)
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportingJobTest {
    @After fun tearDown() = KoinManager.close()

    @Test
    fun switchedOffByRemoteConfigTheWrapperDropsTheCoresCalls() = runBlocking {
        val koin = startCore()
        RemoteConfigModule.register()
        CrashReportingWrapperModule.register()
        RemoteConfigWrapperInitializer.setup("crash-off")
        koin.get<InternalSessionManager>().set("access", "refresh")

        CrashReportingWrapperInitializer.setup()
        val crashReporting = koin.get<CrashReportingManager>()
        assertFalse(crashReporting.isCrashReportingEnabled())
        crashReporting.startSession()
        crashReporting.addBreadcrumb(CrashReportingLevel.INFO, CrashReportingCategory.Network, null, "call", emptyMap())
        crashReporting.setUserId("user-7")
        crashReporting.logException(IllegalStateException("boom"))
        crashReporting.closeSession()
    }
}
