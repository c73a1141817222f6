/*
 * Drives the core's networking through Koin against a local backend whose admin paths set data and
 * list received requests. The first test stores a token close to expiry, makes one request and
 * checks that a refresh to /auth/token used the stored refresh token and that the request carried
 * a newer token and a fingerprint; the second publishes a pin list the app's key did not sign and
 * expects JWSManager to fetch it and refuse it.
 */
package ar.com.velnorex.modo.sdks.core.networking

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.appToken
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.pinning.JWSManager
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.ServerTimeService
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.sessionClaims
import ar.com.velnorex.modo.sdks.core.startCore
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend

/** C2: a request through RetrofitProvider carries the fingerprint and the session's token, refreshed first when it is about to expire. */
@RunWith(RobolectricTestRunner::class)
class NetworkingJobTest {
    @After fun tearDown() = KoinManager.close()

    @Test
    fun anExpiringTokenIsRefreshedAndTheRequestCarriesTheNewOne() = runBlocking {
        val koin = startCore()
        val login = JSONObject(Backend.admin("POST", "/_admin/core/session", """{"claims": {"sub": "user-1"}}"""))
        // Valid for 45 s: accepted by set (30 s margin), due for refresh before a request (60 s margin).
        val expiring = appToken(sessionClaims(45))
        koin.get<SessionManager>().set(expiring, login.getString("refresh_token"))
        // Clearing the recorded requests here leaves only the calls caused by the request below.
        Backend.admin("DELETE", "/_admin/requests", null)

        val response = koin.get<RetrofitProvider>().getRetrofitInstance().create(ServerTimeService::class.java).serverTime()
        assertTrue(response.isSuccessful)

        // The session now holds a different token, showing a refresh ran.
        val refreshed = koin.get<InternalSessionManager>().accessToken!!
        assertNotEquals(expiring, refreshed)
        val requests = JSONArray(Backend.admin("GET", "/_admin/requests", null))
        // Admin calls are dropped so only the SDK's own traffic is checked.
        val calls = (0 until requests.length()).map { requests.getJSONObject(it) }.filter { !it.getString("path").startsWith("/_admin") }
        // Lowered to match the lower-case header keys the recorded requests are read by, as with
        // x-fingerprint.
        val authorization = StringDecoder.decode("GGMm").lowercase()
        val refresh = calls.first { it.getString("path") == "/auth/token" }
        assertEquals(login.getString("refresh_token"), JSONObject(refresh.getString("body")).getString("refresh_token"))
        // The refresh request itself must go out without an authorization header.
        assertTrue("the refresh call carries no token", !refresh.getJSONObject("headers").has(authorization))
        // Background calls of the core (server time, signing template) may refresh too, so the request carries the
        // newest token at its time: a refreshed one, never the expiring one.
        val time = calls.last { it.getString("path") == "/server/time" }.getJSONObject("headers")
        val sent = time.getString(authorization)
        // sent doubles as the failure message, so a mismatch shows the header value received.
        assertTrue(sent, sent.startsWith(StringDecoder.decode("GGMu")) && sent != StringDecoder.decode("GGMu") + expiring)
        assertTrue(time.has("x-fingerprint"))
    }

    @Test
    fun aPinListNotSignedWithTheAppsKeyIsRefused() = runBlocking {
        val koin = startCore()
        Backend.admin("PUT", "/_admin/core/pins", """[{"domain": "127.0.0.1", "key_pins": []}]""")
        // Only SecurityException counts as a refusal; any other failure from pins escapes and
        // fails the test.
        val refused = try {
            koin.get<JWSManager>().pins("127.0.0.1", forceUpdate = true)
            null
        } catch (e: SecurityException) {
            e
        }
        assertTrue("the stand-in signs with its own key, not the one the app pins", refused != null)
        // The pin file was requested, so the refusal came after fetching the list, not from
        // skipping it.
        assertTrue(Backend.admin("GET", "/_admin/requests", null).contains("/certificate-pinning/pins.jws"))
    }
}
