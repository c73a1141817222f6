/*
 * Checks that the Sentry-backed CrashReportingManager forwards or drops the core's calls,
 * depending on remote config. Each test starts the core, registers the remote config and crash
 * reporting modules, selects a remote config group and sets a session. Only then does it run
 * CrashReportingWrapperInitializer.setup. What reaches the backend's Sentry endpoint is read back
 * as JSON through admin calls, and that record is emptied before each test. The enabled test polls
 * until an event and a closed session arrive; the disabled one waits briefly and expects nothing.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper

import app.strings.StringDecoder.decode
import ar.com.velnorex.modo.sdks.core.appToken
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.sessionClaims
import ar.com.velnorex.modo.sdks.core.startCore
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.di.CrashReportingWrapperModule
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigWrapperInitializer
import ar.com.velnorex.modo.sdks.remote_config_wrapper.di.RemoteConfigModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend

/**
 * C6 (crash reporting): with remote config's switches on, the Sentry wrapper sends the core's calls (the session's
 * user, breadcrumbs, captured exceptions, the session) to the DSN, which the run's settings point at the backend
 * stand-in; with them off it drops them.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportingJobTest {
    /**
     * Empties the recorded Sentry traffic so each test sees only its own envelopes.
     */
    @Before fun forget() { Backend.admin("DELETE", "/_admin/core/sentry", null) }
    @After fun tearDown() = KoinManager.close()

    /**
     * Returns the recorded traffic as an object with events, sessions and envelopes arrays.
     */
    private fun sentry() = JSONObject(Backend.admin("GET", "/_admin/core/sentry", null))

    @Test
    fun switchedOnTheCoresCallsReachSentryForTheSessionsUser() = runBlocking {
        val koin = startCore()
        RemoteConfigModule.register()
        CrashReportingWrapperModule.register()
        // Serves the crash-on group two decoded keys set true, a bank name under a third decoded
        // key, and an empty token_url.
        Backend.admin("PUT", "/_admin/core/remote-config/crash-on", """{"${decode("GtDN")}": true, "${decode("GtDP")}": true, "${decode("Gtlu")}": "Banco Uno", "token_url": ""}""")
        // Points RemoteConfig at the crash-on group that was just served.
        RemoteConfigWrapperInitializer.setup("crash-on")
        // The subject and member claims supply user-7 and bank-3, which come back as the event's
        // user_id and a tag.
        val claims = sessionClaims(3600, "https://auth.velnorex.com.ar/subject" to "user-7", "https://auth.velnorex.com.ar/member" to "bank-3")
        koin.get<SessionManager>().set(appToken(claims), appToken(sessionClaims(7200)))

        CrashReportingWrapperInitializer.setup()
        val crashReporting = koin.get<CrashReportingManager>()
        assertTrue(crashReporting.isCrashReportingEnabled())
        crashReporting.setUserId(koin.get<SessionManager>().getUserId()) // as the SDK's identifyUser does
        crashReporting.startSession() // as the Router does when the first route opens
        assertFalse(koin.get<InternalSessionManager>().refreshSession()) // no token URL: an ERROR/Auth breadcrumb
        crashReporting.logException(IllegalStateException("boom"))
        crashReporting.closeSession()

        // Delivery is asynchronous, so this polls every 100 ms for up to 15 seconds. It stops once
        // there is at least one event and a session update containing "exited"; on timeout, the
        // assertions below fail against whatever did arrive.
        val deadline = System.currentTimeMillis() + 15_000
        var state = sentry()
        while (System.currentTimeMillis() < deadline && !(state.getJSONArray("events").length() > 0 &&
                    state.getJSONArray("sessions").toString().contains("\"exited\""))) {
            Thread.sleep(100)
            state = sentry()
        }
        (crashReporting as SentryCrashReportingManager).hub.close() // gives the JVM its uncaught-exception handler back
        println("arrived at the Sentry stand-in: events ${state.getJSONArray("events")}, sessions ${state.getJSONArray("sessions")}")
        val event = state.getJSONArray("events").getJSONObject(0)
        val exception = event.getJSONArray("exceptions").getJSONObject(0)
        // The first exception on the event carries the simple class name and the message of the
        // logged exception.
        assertEquals("IllegalStateException" to "boom", exception.getString("type") to exception.getString("value"))
        assertEquals("error", event.getString("level"))
        assertEquals("user-7", event.getString("user_id"))
        val tags = event.getJSONObject("tags")
        // Checks two tags, both under decoded keys: the bank name served by remote config, and the
        // member claim.
        assertEquals("Banco Uno" to "bank-3", tags.getString(decode("GtD4")) to tags.getString(decode("GtD1")))
        // The first breadcrumb is the one recorded by the failed refresh, which ran before
        // logException.
        val breadcrumb = event.getJSONArray("breadcrumbs").getJSONObject(0)
        assertEquals(listOf("error", CrashReportingCategory.Auth.rawValue, decode("GG0td")),
            listOf(breadcrumb.getString("level"), breadcrumb.getString("category"), breadcrumb.getString("message")))
        val sessions = state.getJSONArray("sessions")
        // The last session update is the closing one: exited, with one error counted from
        // logException.
        val ended = sessions.getJSONObject(sessions.length() - 1)
        assertEquals("exited" to 1, ended.getString("status") to ended.getInt("errors"))
        val envelope = state.getJSONArray("envelopes").getJSONObject(0)
        // The envelope's project and key must match the DSN the run's settings provide.
        assertEquals("42" to server.core.SentryRoutes.PUBLIC_KEY, envelope.getString("project") to envelope.getString("key"))
    }

    @Test
    fun switchedOffByRemoteConfigTheWrapperDropsTheCoresCalls() = runBlocking {
        val koin = startCore()
        RemoteConfigModule.register()
        CrashReportingWrapperModule.register()
        // Nothing is PUT for crash-off before this, and isCrashReportingEnabled is expected to
        // report false below.
        RemoteConfigWrapperInitializer.setup("crash-off")
        koin.get<InternalSessionManager>().set("access", "refresh")

        CrashReportingWrapperInitializer.setup()
        val crashReporting = koin.get<CrashReportingManager>()
        assertFalse(crashReporting.isCrashReportingEnabled())
        // Every call of the enabled test is made here, plus a direct breadcrumb and user id, and
        // none of them may produce an envelope.
        crashReporting.startSession()
        crashReporting.addBreadcrumb(CrashReportingLevel.INFO, CrashReportingCategory.Network, null, "call", emptyMap())
        crashReporting.setUserId("user-7")
        crashReporting.logException(IllegalStateException("boom"))
        crashReporting.closeSession()
        // A fixed half-second wait gives any asynchronous send time to arrive before checking that
        // no envelope did.
        Thread.sleep(500)
        assertEquals(0, sentry().getJSONArray("envelopes").length())
    }
}
