/*
 * Checks AmplitudeAnalyticsManager against a client that records its calls: with a session for
 * user-7 and remote config allowing payment_done, only an event sent after setup and identifyUser
 * reaches the client, carrying the caller's properties plus the bank name and code from remote
 * config.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import android.content.Context
import app.strings.StringDecoder.decode
import ar.com.velnorex.modo.sdks.core.appToken
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.sessionClaims
import ar.com.velnorex.modo.sdks.core.startCore
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigWrapperInitializer
import ar.com.velnorex.modo.sdks.remote_config_wrapper.di.RemoteConfigModule
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend

/** Records what the wrapper hands to Amplitude's client instead of queueing it for Amplitude's servers. */
class RecordingAmplitudeClient : AmplitudeClient("test") {
    /**
     * Each logged event type with its properties, in call order.
     */
    val events = mutableListOf<Pair<String, JSONObject?>>()
    var user: String? = null
    /**
     * Returning this without work keeps setup from needing a real API key or network.
     */
    override fun initialize(context: Context, apiKey: String): AmplitudeClient = this
    override fun trackSessionEvents(trackingSessionEvents: Boolean): AmplitudeClient = this
    override fun identify(identify: Identify) {}
    override fun logEvent(eventType: String, eventProperties: JSONObject?) { events += eventType to eventProperties }
    override fun setUserId(userId: String?): AmplitudeClient { user = userId; return this }
}

/** C6 (analytics): events go to Amplitude for the session's user, only those remote config allows, with the bank's fields. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    /**
     * Closing Koin after each test lets the next startCore begin from a fresh container.
     */
    @After fun tearDown() = KoinManager.close()

    @Test
    fun sendsOnlyAllowedEventsWithTheBankFieldsAfterIdentifyingTheUser() = runBlocking {
        val koin = startCore()
        RemoteConfigModule.register()
        RemoteConfigWrapperInitializer.setup("sdk")
        koin.get<SessionManager>().set(appToken(sessionClaims(3600, "https://auth.velnorex.com.ar/subject" to "user-7", "https://auth.velnorex.com.ar/member" to "bank-3")), "r")
        // Remote config lists the allowed events and carries the bank fields; its keys differ from
        // the property keys the event later shows them under.
        Backend.admin("PUT", "/_admin/core/remote-config/sdk", """{"${decode("tos")}": ["payment_done"], "${decode("Gtlu")}": "Banco Uno", "${decode("GtlZ")}": "0123"}""")
        val client = RecordingAmplitudeClient()
        val analytics = AmplitudeAnalyticsManager(object : AmplitudeProvider { override val instance = client })

        // Sent before setup, this allowed event never reaches the client: the single recorded
        // event is the one carrying amount 10.
        analytics.sendEvent("payment_done", null)
        analytics.setup("api-key")
        analytics.identifyUser()
        // The caller's own property survives next to the bank fields the manager adds.
        analytics.sendEvent("payment_done", mapOf("amount" to 10, decode("to8") to "from-caller"))
        analytics.sendEvent("not_allowed", null)

        assertEquals("user-7", client.user)
        // not_allowed is absent because remote config does not list it.
        assertEquals(listOf("payment_done"), client.events.map { it.first })
        val properties = client.events.single().second!!
        assertEquals(10, properties.get("amount"))
        assertEquals("from-caller", properties.get(decode("to8")))
        assertEquals("Banco Uno", properties.get(decode("toH")))
        assertEquals("0123", properties.get(decode("toQ")))
    }
}
